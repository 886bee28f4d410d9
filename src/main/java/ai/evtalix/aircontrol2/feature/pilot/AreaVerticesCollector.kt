/*
 * Redraws the area survey boundary line and filled polygon on the fragment's map whenever a new
 * vertex list is emitted. Each draw call receives the annotation from the previous emission, and
 * its result is written back to the fragment for the next one.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.drawLines
import ai.evtalix.aircontrol2.models.flight_plan.drawPolygon
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes changes to the area survey polygon vertices and redraws polygon + boundary line.
 */
internal class AreaVerticesCollector(private val fragment: PilotMapFragment) :
    FlowCollector<List<FlightPlanMapPointInfo>> {

    /**
     * For vertices A, B, C the list becomes A, B, C, A. An empty list stays empty.
     */
    override suspend fun emit(value: List<FlightPlanMapPointInfo>) {
        // Close the boundary by repeating the first vertex at the end
        val polygonBoundaryLinePoints = if (value.isEmpty()) emptyList() else value + value.first()
        val polygonBoundaryLineAnnotationManager = fragment.polygonBoundaryAnnotationManager
        fragment.polygonBoundaryAnnotation = polygonBoundaryLineAnnotationManager.drawLines(
            context = fragment.requireContext(),
            lineAnnotation = fragment.polygonBoundaryAnnotation,
            lineColorRes = R.color.blue,
            waypointList = polygonBoundaryLinePoints
        )

        val polygonAnnotationManager = fragment.polygonAnnotationManager
        // The polygon uses the same closed list, so its last vertex repeats the first.
        fragment.polygonAnnotation = polygonAnnotationManager.drawPolygon(
            context = fragment.requireContext(),
            polygonAnnotation = fragment.polygonAnnotation,
            waypointList = polygonBoundaryLinePoints)
    }
}
