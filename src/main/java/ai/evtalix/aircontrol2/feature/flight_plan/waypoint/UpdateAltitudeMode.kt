package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.util.ext.convertMetersToFeet

import dji.v5.common.utils.GpsUtils

/**
 * Updates the altitude mode of the flight plan, first filling in the geoid height from the
 * first waypoint if it is still unknown.
 */
fun CreateEditWaypointFlightPlanViewModel.updateAltitudeMode(
    currentFlightPlan: WaypointFlightPlan,
    currentWaypointList: List<SingleFlightPlanWaypoint>,
    altitudeModeOption: WaypointMissionAltitudeModeOption
) {
    // If the geoid height isn't known yet, derive it from the first waypoint.
    if (currentFlightPlan.geoidHeightFeet == 0.0 && currentWaypointList.isNotEmpty()) {
        // The plan is mutated in place, so the geoid height stays set even if the update below
        // fails.
        currentFlightPlan.apply {
            with(currentWaypointList.first()) {
                this@apply.geoidHeightFeet = GpsUtils.getGeoidOffset(
                    latitude,
                    longitude
                ).convertMetersToFeet()
            }
        }
    }

    // ALT keeps the relative ellipsoid height; other modes subtract the geoid height.
    val calculatedRelativeHeight = when (altitudeModeOption) {
        // ALT uses the ellipsoid height as is; e.g. 400 ft with a geoid height of -100 ft gives
        // 400 here, and 500 in other modes.
        WaypointMissionAltitudeModeOption.ALT -> with(currentFlightPlan) {
            relativeEllipsoidHeight
        }

        else -> with(currentFlightPlan) {
            // While the geoid height is still 0.0, which holds only when no waypoints exist, this
            // equals the ellipsoid height.
            relativeEllipsoidHeight - geoidHeightFeet
        }
    }

    // The payload is updated before the global settings, and the result replaces the published
    // plan.
    _flightPlan.value = currentFlightPlan
        .updatePayload(altitudeModeOption)
        .updateGlobalSettings(
            relativeAltitude = calculatedRelativeHeight
        )
}
