/*
 * Relays map data streams from the Mapbox repository, location service and map service to the UI,
 * and turns "my location" requests into camera moves. A location request reads the current value
 * of locationService.location, converts it to a Mapbox Point, wraps it in a CameraLocation and
 * hands it to mapService.onCameraUpdated. The view then sees the move through the cameraLocation
 * stream taken from that same service. Marker events are passed straight to mapService.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.api.laanc.model.LaancSourceLayer
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.map.MapService
import ai.evtalix.aircontrol2.services.map.model.CameraHorizontalOffsetType
import ai.evtalix.aircontrol2.services.map.model.CameraLocation
import ai.evtalix.aircontrol2.services.map.model.CameraVerticalOffsetType
import ai.evtalix.aircontrol2.services.map.model.getCameraHorizontalOffsetType
import ai.evtalix.aircontrol2.services.map.model.getCameraVerticalOffsetType

import android.app.Application
import android.view.View

import com.mapbox.geojson.Point

import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val application: Application,
    private val evtalixMapboxRepository: EvtalixMapboxRepository,
    private val locationService: LocationService,
    private val mapService: MapService,
) : ObservableViewModel(application) {

    /**
     * These fields are the repository and service streams themselves, with no transformation, so
     * observers see exactly what those services publish.
     */
    val layersUpdatedEvent = evtalixMapboxRepository.layersUpdatedEvent
    val mapboxStyleSpec = evtalixMapboxRepository.mapboxSourceSpec
    val mapboxStylePath = evtalixMapboxRepository.stylePath
    val airspaceMarker = mapService.airspaceMarker
    val cameraLocation = mapService.cameraLocation
    val userLocation = locationService.location
    val sources = evtalixMapboxRepository.sources

    val croppedLaancSources = mutableMapOf<Int, LaancSourceLayer>()

    /**
     * Does nothing when there is no location fix. The vertical offset is fixed to NONE here, while
     * the button path reads both offsets from application settings.
     */
    fun onMyLocation(offsetType: CameraHorizontalOffsetType, usePoint: Boolean) {
        getLocationPoint()?.let {
            moveCameraEvent(CameraLocation(
                it,
                offsetType,
                CameraVerticalOffsetType.NONE,
                usePoint
            ))
        }
    }

    /**
     * Only btnMyLocation is handled, and any other view id has no effect. This path builds
     * CameraLocation without the usePoint argument.
     */
    fun onButtonClick(v: View) {
        when (v.id) {
            R.id.btnMyLocation -> {
                getLocationPoint()?.let {
                    moveCameraEvent(CameraLocation(
                        it,
                        application.getCameraHorizontalOffsetType(),
                        application.getCameraVerticalOffsetType()
                    ))
                }
            }
        }
    }

    fun getPreferenceStyle(): Pair<String, String> {
        return evtalixMapboxRepository.getPreferenceStyle()
    }

    fun onMarkerEvent(markerEvent: MarkerEvent) {
        mapService.onMarkerEvent(markerEvent)
    }

    fun moveCameraEvent(cameraLocation: CameraLocation) {
        mapService.onCameraUpdated(cameraLocation)
    }

    /**
     * Returns null if the location value or either coordinate is null. Point.fromLngLat takes
     * longitude first, so lat 37.0 and lng -122.0 become a Point with coordinates (-122.0, 37.0).
     */
    private fun getLocationPoint(): Point? {
        val location = locationService.location.value
        val lat = location?.latitude
        val lng = location?.longitude
        return if (lat != null && lng != null) Point.fromLngLat(lng, lat) else null
    }

    companion object {
        private const val TAG = "MapViewModel"
    }
}
