/*
 * Routes a switch's checked value to the listener's generic toggle method. The value is tagged
 * with the follow-route travel type field and the captured waypoint, so one listener method can
 * serve several toggles.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class FollowRouteTravelTypeToggle(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean): Unit =
        waypointDetailsListener.onFieldToggle(
            ToggleFieldType.FOLLOW_ROUTE_TRAVEL_TYPE,
            isChecked,
            singleWaypoint
        )
}
