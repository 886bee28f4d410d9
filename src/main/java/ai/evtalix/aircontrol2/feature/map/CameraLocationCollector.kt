/*
 * Moves the Mapbox camera to each new camera location, setting center and zoom in one call.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.services.map.model.CameraLocation

import com.mapbox.maps.CameraOptions

import kotlinx.coroutines.flow.FlowCollector

internal val AirspaceMapFragment.cameraLocationCollector: FlowCollector<SingleEvent<CameraLocation>?>
    get() = FlowCollector {
        // A null event, or a null from getContentIfNotHandled, skips this emission and leaves the
        // camera where it is.
        val location = it?.getContentIfNotHandled() ?: return@FlowCollector
        val options = CameraOptions.Builder().center(location.point).zoom(location.zoom).build()
        mapView.getMapboxMap().setCamera(options)
    }
