/*
 * Rebuilds the area flight paths from a plan and its polygon vertices, then publishes the selected
 * segment's mission points, margin polygon, possible start points and summary into the view
 * model's state. If the rebuilt path has an empty second segment, the selection falls back to
 * segment 1 first. An empty selected segment only resets the summary to a blank one and leaves the
 * other published values unchanged.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanSummary
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

internal suspend fun CreateEditAreaFlightPlanViewModel.restartFlightPaths(
    flightPlan: AreaFlightPlan,
    vertexList: List<FlightPlanMapPointInfo>
) {
    // The job this runs in: updateMissionPointsJob may not hold it yet when the launched job starts.
    areaFlightPath.restartUpdateJob(flightPlan, currentCoroutineContext()[Job], vertexList)
    if (areaFlightPath.segment2.isEmpty()) { // No oblique legs
        _selectedSegmentNumber.value = 1
    }
    // Read after the fallback above, so a reset to segment 1 takes effect here.
    val selectedSegmentNumber = this.selectedSegmentNumber.value
    val selectedAreaSegmentPoints = areaFlightPath.getMissionPoints(selectedSegmentNumber)
    if (selectedAreaSegmentPoints.isNotEmpty()) {
        _marginPolygonVertexList.value = if (flightPlan.isOrthoCollection) {
            areaFlightPath.orthoFlightAreaPolygon
        } else {
            areaFlightPath.obliqueFlightAreaPolygon
        }
        _missionPoints.value = selectedAreaSegmentPoints
        _possibleStartPoints.value = areaFlightPath.getPossibleStartPoints(selectedSegmentNumber)
        if (selectedSegmentNumber == 1) { // Ortho collection
            _summary.value = areaFlightPath.getOrthoSummary(flightPlan)
        } else {
            // Oblique segments are summarised on their own, with no preceding segment's last point
            // passed in.
            _summary.value = areaFlightPath.getSegmentSummary(
                lastSegmentPoint = null, obliquePath = selectedAreaSegmentPoints,
                flightPlan = flightPlan
            )
        }
    } else {
        _summary.value = AreaFlightPlanSummary()
    }
}
