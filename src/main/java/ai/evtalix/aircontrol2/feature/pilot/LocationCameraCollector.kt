/*
 * Moves the camera to the first non-null device location: emit posts it once as a single event,
 * then sets a view-model flag so later locations are ignored while that flag stays set.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import android.location.Location
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCameraCollector(
    private val fragment: PilotMapFragment
) : FlowCollector<Location?> {

    override suspend fun emit(value: Location?) {
        val latitude: Double? = value?.latitude
        val longitude: Double? = value?.longitude

        if (latitude != null && longitude != null && !fragment.viewModel.hasCollectedUserLocation) {
            // Point.fromLngLat takes longitude before latitude, so the order is reversed here.
            fragment.viewModel.cameraLocation.postValue(
                SingleEvent(
                    Point.fromLngLat(
                        longitude,
                        latitude
                    )
                )
            )
            fragment.viewModel.hasCollectedUserLocation = true
        }
    }
}
