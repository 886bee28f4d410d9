/*
 * Wraps action reordering for one waypoint as a two-int function: the caller supplies the source
 * and target indices, and the listener gets both along with the captured waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class ActionOrderChange(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int): Unit = waypointDetailsListener.onActionOrderChange(
        fromIndex,
        toIndex,
        singleWaypoint
    )
}
