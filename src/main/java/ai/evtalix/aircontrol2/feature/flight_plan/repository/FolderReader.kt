/*
 * Reads one Folder and returns its placemarks as map points. The header children are consumed in
 * this exact order only to advance past them, and their values are dropped. templateId,
 * executeHeightMode, waylineId and autoFlightSpeed must be present, while distance, duration and
 * startActionGroup may be absent.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

import com.gitlab.mvysny.konsumexml.childInt
import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class FolderReader(
    private val mapPoints: Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>,
    private val actionList: MutableList<WaypointExecutionActionInfo>,
) : (Konsumer) -> List<FlightPlanMapPointInfo> {
    override fun invoke(konsumer: Konsumer): List<FlightPlanMapPointInfo> = konsumer.run {
        childInt("templateId")
        childText("executeHeightMode")
        childInt("waylineId")
        childTextOrNull("distance")
        childTextOrNull("duration")
        childText("autoFlightSpeed")
        childOrNull("startActionGroup", ParseAreaWaylinesSkipOrNullConsumer)

        // This list is the block's result. A folder with no Placemark yields an empty list.
        childrenSequence("Placemark", block = PlacemarkReader(mapPoints, actionList)).toList()
    }
}
