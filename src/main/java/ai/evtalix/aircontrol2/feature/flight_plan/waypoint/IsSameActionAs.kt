/*
 * Builds a predicate that matches any waypoint action whose id equals the given action's id.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction

fun isSameActionAs(action: SingleWaypointAction): (SingleWaypointAction) -> Boolean {
    return {
        it.id == action.id
    }
}
