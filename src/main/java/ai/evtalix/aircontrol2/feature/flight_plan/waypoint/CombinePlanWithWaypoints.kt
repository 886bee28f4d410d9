package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan

/**
 * Pairs the current flight plan with its list of waypoints.
 */
fun CreateEditWaypointFlightPlanViewModel.combinePlanWithWaypoints(
    plan: WaypointFlightPlan,
    list: List<SingleFlightPlanWaypoint>
): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>> {
    // The plan and list are passed through unchanged, so callers see the same instances they
    // supplied, with no copy or validation.
    return Pair(plan, list)
}
