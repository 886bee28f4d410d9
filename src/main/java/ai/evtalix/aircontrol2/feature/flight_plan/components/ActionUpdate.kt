/*
 * Turns the listener's action-update method into a function of the edited action alone, binding
 * the waypoint at construction so every update is reported against that same waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction

internal class ActionUpdate(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (SingleWaypointAction) -> Unit {
    override fun invoke(it: SingleWaypointAction): Unit = waypointDetailsListener.onActionUpdate(
        it,
        singleWaypoint
    )
}
