/*
 * Adapts a String text callback into an IWaypointDetailsListener change call for the altitude
 * field of one bound waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointAltitudeTextChange(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    /**
     * Raw text goes straight through, so empty or non-numeric input reaches the listener as typed
     * and must be handled there.
     */
    override fun invoke(it: String) {
        waypointDetailsListener.onFieldChange(MultiInputFieldType.ALTITUDE, it, singleWaypoint)
    }
}
