/*
 * Adapts a String text callback into an IWaypointDetailsListener change call for the yaw rotation
 * field of one bound waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointYawRotationTextChange(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    /**
     * The text is not parsed here, so the listener receives blank or non-numeric input exactly as
     * typed.
     */
    override fun invoke(it: String) {
        waypointDetailsListener.onFieldChange(MultiInputFieldType.AIRCRAFT_YAW_ROTATION, it, singleWaypoint)
    }
}
