/*
 * Keeps waypoints in a MutableStateFlow behind a read-only view and replaces the whole list on
 * each change; add and delete keep each stored index equal to its position.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WaypointListManager : IWaypointListManager {
    private val _waypointList: MutableStateFlow<List<SingleFlightPlanWaypoint>> =
        MutableStateFlow(emptyList())
    private val waypointList = _waypointList.asStateFlow()

    override fun getWaypointList(): StateFlow<List<SingleFlightPlanWaypoint>> {
        return waypointList
    }

    override fun addWaypoint(flightPlan: WaypointFlightPlan, geoidHeight: Double, point: Point) {
        // The new index is the current size, so with waypoints 0–2 the new one gets 3.
        _waypointList.value += SingleFlightPlanWaypoint(
            flightPlan,
            geoidHeight,
            waypointList.value.size,
            point
        )
    }

    /**
     * Matching uses stored indexes, not positions; deleting 1 from 0, 1, 2 leaves 0 and 2, which
     * are renumbered to 0 and 1.
     */
    override fun deleteWaypoint(index: Int) {
        // Remove the waypoint, then renumber the remaining ones from zero
        _waypointList.value = waypointList
            .value
            .filterNot { item -> item.index == index }
            .mapIndexed { index, item -> item.updateCore(index) }
    }

    /**
     * The list is stored as given, with no renumbering.
     */
    override fun updateList(newList: List<SingleFlightPlanWaypoint>) {
        _waypointList.value = newList
    }
}
