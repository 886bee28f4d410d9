/*
 * Passes the LinearRing child of an outerBoundaryIs element to LinearRingConsumer, which appends
 * its vertices to the shared list.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import com.gitlab.mvysny.konsumexml.Konsumer

class OuterBoundaryConsumer(
    private val vertexList: MutableList<FlightPlanMapPointInfo>
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        konsumer.child("LinearRing", LinearRingConsumer(vertexList))
    }

}
