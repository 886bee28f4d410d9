/*
 * Descends from a Polygon element into its outerBoundaryIs child and passes the shared vertex list
 * on to OuterBoundaryConsumer.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import com.gitlab.mvysny.konsumexml.Konsumer

class PolygonConsumer(
    private val vertexList: MutableList<FlightPlanMapPointInfo>
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        konsumer.child("outerBoundaryIs", OuterBoundaryConsumer(vertexList))
    }

}
