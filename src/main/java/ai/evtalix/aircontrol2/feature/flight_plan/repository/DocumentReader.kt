/*
 * Reads the Document element. It skips missionConfig, then reads every Folder into one inner list
 * of map points per folder and stores the result in the shared mapPoints holder. Waypoint actions
 * accumulate into actionList along the way.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class DocumentReader(
    private val mapPoints: Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>,
    private val actionList: MutableList<WaypointExecutionActionInfo>,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.apply {
            child("missionConfig", ParseAreaWaylinesSkipConsumer)

            val mapPointsList = childrenSequence("Folder", block = FolderReader(mapPoints, actionList)).toList()
            // Assigned only after all folders are read, replacing any earlier value. For example,
            // two folders with 3 and 5 placemarks give inner lists of sizes 3 and 5, in document
            // order.
            mapPoints.element = mapPointsList

            skipContents()
        }
    }
}
