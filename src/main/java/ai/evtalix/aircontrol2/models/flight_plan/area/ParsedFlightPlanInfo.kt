/*
 * Bundles a parsed area flight plan with its waypoint actions, polygon vertices and grouped
 * waypoints, and reports whether path data is absent.
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

// Represents parsed flight plan information
class ParsedFlightPlanInfo(
    val actionInfoList: List<WaypointExecutionActionInfo>,
    val areaFlightPlan: AreaFlightPlan,
    val polygonVertexList: List<FlightPlanMapPointInfo>,
    val waypointList: List<List<FlightPlanMapPointInfo>>
) {
    /**
     * Checks only the outer lists, so a waypointList containing only empty inner lists still
     * counts as present.
     */
    val isMissingFlightPathInfo: Boolean
        get() = polygonVertexList.isEmpty() || waypointList.isEmpty()
}
