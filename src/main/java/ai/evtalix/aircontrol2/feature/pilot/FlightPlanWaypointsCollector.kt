package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.drawLines
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.drawWaypoints
import com.mapbox.maps.EdgeInsets
import kotlinx.coroutines.flow.FlowCollector

/**
 * Redraws the waypoint annotations + polyline on the map for each new waypoint list.
 * Also frames the camera to encompass all waypoints so that the full flight plan is visible.
 */
internal class FlightPlanWaypointsCollector(private val fragment: PilotMapFragment) :
    FlowCollector<List<FlightPlanMapPointInfo>> {

    /**
     * Both draw calls receive the previous annotation and store the result, so each emission
     * replaces the earlier drawing instead of adding to it.
     */
    override suspend fun emit(value: List<FlightPlanMapPointInfo>) {
        val waypointAnnotationManager = fragment.waypointAnnotationManager
        fragment.waypointAnnotationList = waypointAnnotationManager.drawWaypoints(
            context = fragment.requireContext(),
            coordinateAnnotations = fragment.waypointAnnotationList,
            pointList = value
        )
        // The polyline joins the waypoints in list order, so list order sets the drawn route.
        val waypointPolylineAnnotationManager = fragment.polylineAnnotationManager
        fragment.waypointPolylineAnnotation = waypointPolylineAnnotationManager.drawLines(
            context = fragment.requireContext(),
            lineAnnotation = fragment.waypointPolylineAnnotation,
            lineColorRes = R.color.green,
            waypointList = value
        )

        // Frame the camera to show all waypoints with padding
        if (value.isNotEmpty()) {
            // An empty list skips framing and leaves the camera where it was.
            val points = value.map { it.toPoint() }
            // Keeps a 64 pixel margin on every side, so edge waypoints stay clear of the screen
            // border.
            val cameraOptions = fragment.mapView.getMapboxMap().cameraForCoordinates(
                coordinates = points,
                padding = EdgeInsets(
                    /* top = */ 64.0,
                    /* left = */ 64.0,
                    /* bottom = */ 64.0,
                    /* right = */ 64.0
                )
            )
            fragment.mapView.getMapboxMap().setCamera(cameraOptions)
        }
    }
}
