/*
 * Adapts a Boolean toggle callback into an IWaypointDetailsListener call that sets whether one
 * waypoint's altitude follows the route.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointAltitudeFollowRouteToggle(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Boolean) -> Unit {
    /**
     * The toggle's new state is forwarded unchanged, together with the fixed FOLLOW_ROUTE_ALTITUDE
     * type and the waypoint bound at construction.
     */
    override fun invoke(it: Boolean) {
        waypointDetailsListener.onFieldToggle(ToggleFieldType.FOLLOW_ROUTE_ALTITUDE, it, singleWaypoint)
    }
}
