/*
 * Turns a map point into a waypoint: computes the geoid offset there in feet, stores it on the
 * plan when needed, then passes the point to the waypoint list and map managers.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet

import com.mapbox.geojson.Point

import dji.v5.common.utils.GpsUtils

/**
 * Add new waypoint locations to the flight plan
 */
fun CreateEditWaypointFlightPlanViewModel.addPointToFlightPlan(
    point: Point,
    currentWaypointList: List<SingleFlightPlanWaypoint>,
    currentFlightPlan: WaypointFlightPlan
) {
    with(currentFlightPlan) {
        val geoidHeightFeet: Double = GpsUtils.getGeoidOffset(
            point.latitude(),
            point.longitude()
        ).convertMetersToFeet()

        // Only the first point, or a plan still at 0.0, sets the plan's geoid height; addWaypoint
        // gets this point's own offset.
        if (currentWaypointList.isEmpty() || this.geoidHeightFeet == 0.0) {
            this.geoidHeightFeet = geoidHeightFeet
            _flightPlan.value = this
        }
        waypointListManager.addWaypoint(currentFlightPlan, geoidHeightFeet, point)
        flightPlanMapManager.onMapClick(point)
    }
}
