/*
 * Declares a waypoint list, shared as a StateFlow, that can be appended to from a map point, have
 * items deleted by index, or be replaced whole.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.StateFlow

interface IWaypointListManager {
    fun getWaypointList(): StateFlow<List<SingleFlightPlanWaypoint>>

    fun addWaypoint(flightPlan: WaypointFlightPlan, geoidHeight: Double, point: Point)

    fun deleteWaypoint(index: Int)

    fun updateList(newList: List<SingleFlightPlanWaypoint>)
}
