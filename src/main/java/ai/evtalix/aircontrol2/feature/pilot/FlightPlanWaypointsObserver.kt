package ai.evtalix.aircontrol2.feature.pilot

/**
 * Observes changes to the flight plan waypoint list and redraws annotations + polyline on the map.
 * Also frames the camera to encompass all waypoints so that the full flight plan is visible.
 */
internal class FlightPlanWaypointsObserver(private val fragment: PilotMapFragment) {

    /**
     * Never returns while the flow is active, so it must run in its own coroutine.
     */
    suspend fun observe() {
        fragment.viewModel.flightPlanWaypoints
            .collect(FlightPlanWaypointsCollector(fragment))
    }
}
