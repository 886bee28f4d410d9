/*
 * Eases the map camera so that every flight plan waypoint fits in view, with an inset of 64 on
 * each side, and leaves the camera alone when there are no waypoints.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.easeTo
import kotlinx.coroutines.delay

internal suspend fun PilotMapFragment.fitCameraToFlightPlan() {

    delay(100)

    val waypoints: List<FlightPlanMapPointInfo> = viewModel.flightPlanWaypoints.value

    // An empty list gives no coordinates to fit, so the camera is not moved.
    if (waypoints.isNotEmpty()) {
        val camera: CameraOptions = mapView.getMapboxMap().cameraForCoordinates(
            waypoints.map { it.toPoint() },
            EdgeInsets(64.0, 64.0, 64.0, 64.0)
        )

        mapView.getMapboxMap().easeTo(camera)
    }
}
