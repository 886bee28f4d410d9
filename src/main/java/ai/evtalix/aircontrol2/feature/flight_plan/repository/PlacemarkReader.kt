/*
 * Reads one Placemark into a FlightPlanMapPointInfo. A holder is seeded with a zeroed point, and
 * the Point child is handed to the coordinate consumer along with that holder. The remaining
 * waypoint fields are consumed in order and discarded. An optional action group adds its actions
 * to the shared list.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

import com.gitlab.mvysny.konsumexml.childInt
import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class PlacemarkReader(
    private val mapPoints: Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>,
    private val actionList: MutableList<WaypointExecutionActionInfo>,
) : (Konsumer) -> FlightPlanMapPointInfo {
    override fun invoke(konsumer: Konsumer): FlightPlanMapPointInfo = konsumer.run {
        // The seeded point is what gets returned if the Point consumer leaves the holder
        // unchanged.
        val ref = Ref.ObjectRef<FlightPlanMapPointInfo>().apply {
            element = FlightPlanMapPointInfo(
                0,
                false,
                false,
                0.0,
                0.0,
            )
        }
        child("Point", ParseAreaWaylinesCoordinateConsumer(ref, mapPoints))

        childInt("index")
        childText("executeHeight")
        childText("waypointSpeed")
        child("waypointHeadingParam", WaypointHeadingParamSkipper)

        child("waypointTurnParam", WaypointTurnParamSkipper)
        childInt("useStraightLine")

        // actionGroup is optional. When it is absent, no actions are added for this waypoint.
        childOrNull("actionGroup", ActionGroupReader(actionList))

        // Skipping any trailing children lets the element close without error before the point is
        // returned.
        skipContents()
        ref.element
    }
}
