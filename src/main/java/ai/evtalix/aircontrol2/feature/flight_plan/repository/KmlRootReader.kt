/*
 * Entry reader for the KML root. It requires a Document child and delegates to DocumentReader,
 * passing along the holder for map points and the list that collects waypoint actions.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class KmlRootReader(
    private val mapPoints: Ref.ObjectRef<List<List<FlightPlanMapPointInfo>>>,
    private val actionList: MutableList<WaypointExecutionActionInfo>,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer): Unit = konsumer.run {
        child("Document", DocumentReader(mapPoints, actionList))
    }
}
