/*
 * Adapts a no-argument "done" callback into an IWaypointDetailsListener call marking one
 * waypoint's speed field finished.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointSpeedDone(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : () -> Unit {
    /**
     * Only the field type and the waypoint are sent, so no value goes with it and the listener
     * must use its own state.
     */
    override fun invoke() {
        waypointDetailsListener.onFieldDone(MultiInputFieldType.SPEED, singleWaypoint)
    }
}
