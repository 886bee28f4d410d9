/*
 * Adapts a waypoint's action-delete callback into a one-argument function: UI code passes only the
 * deleted action, and the listener receives it together with the waypoint captured at
 * construction.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction

internal class ActionDeleteListener(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (SingleWaypointAction) -> Unit {
    override fun invoke(it: SingleWaypointAction): Unit =
        waypointDetailsListener.onActionDelete(
            it,
            singleWaypoint
        )
}
