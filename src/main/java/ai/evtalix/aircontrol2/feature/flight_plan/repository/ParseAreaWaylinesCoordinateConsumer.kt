/*
 * Turns a coordinates element into a map point and stores it in mapPoint, then skips the rest of
 * the element. The point's id is the current number of point lists collected in mapPoints.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class ParseAreaWaylinesCoordinateConsumer(
    private val mapPoint: Ref.ObjectRef<FlightPlanMapPointInfo>,
    private val mapPoints: Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>,
) : (Konsumer) -> Unit {
    override fun invoke(child: Konsumer) {
        // Coordinates are given as "longitude,latitude[,...]"
        val (longitude, latitude) = child.childText("coordinates")
            .split(",")
        mapPoint.element = FlightPlanMapPointInfo(
            id = mapPoints.element.size,
            isDraggable = false,
            isSelected = false,
            latitude = latitude.toDouble(),
            longitude = longitude.toDouble(),
        )
        child.skipContents()
    }
}
