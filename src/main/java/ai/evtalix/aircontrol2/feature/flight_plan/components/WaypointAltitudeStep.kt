/*
 * Adapts a Double step callback into an IWaypointDetailsListener call that steps the altitude
 * field of one bound waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointAltitudeStep(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Double) -> Unit {
    /**
     * The Double is passed through untouched, so any sign, scaling or clamping of the step is up
     * to the listener.
     */
    override fun invoke(it: Double) {
        waypointDetailsListener.onFieldStep(MultiInputFieldType.ALTITUDE, it, singleWaypoint)
    }
}
