/*
 * Applies an already sanitized area flight plan to the view model by loading it into the flight
 * path and showing segment 0's mission points on the details menu. The loaded flag is set last,
 * once the state it signals is in place.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMenuState
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan

internal suspend fun CreateEditAreaFlightPlanViewModel.applyLoadedFlightPlan(
    sanitizedFlightPlan: AreaFlightPlan,
    missionPointLists: List<List<FlightPlanMapPointInfo>>,
    polygonVertexList: List<FlightPlanMapPointInfo>
) {
    areaFlightPath.load(sanitizedFlightPlan, updateMissionPointsJob, missionPointLists, polygonVertexList)
    _missionPoints.value = areaFlightPath.getMissionPoints(0)
    _menuState.value      = FlightPlanMenuState.AREA_DETAILS
    _hasLoadedFlightPlan.value = true
}
