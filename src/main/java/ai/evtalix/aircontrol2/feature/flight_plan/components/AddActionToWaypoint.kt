/*
 * Callback that takes a chosen waypoint action type and forwards it, together with the waypoint
 * fixed at construction, to the details listener's onAddAction; ContentView1_16 hands it to
 * ActionListMenu as onAction.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

class AddActionToWaypoint(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val selectedWaypoint: SingleFlightPlanWaypoint
) : (WaypointActionType) -> Unit {

    override fun invoke(action: WaypointActionType) {
        waypointDetailsListener.onAddAction(
            actionType = action,
            selectedWaypoint
        )
    }

}
