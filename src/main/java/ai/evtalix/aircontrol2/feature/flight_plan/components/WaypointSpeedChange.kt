/*
 * Adapts a Float value callback into an IWaypointDetailsListener change call for the speed field
 * of one bound waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class WaypointSpeedChange(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Float) -> Unit {
    /**
     * The same onFieldChange name also takes a String from WaypointSpeedTextChange, so the
     * argument type picks which listener overload runs.
     */
    override fun invoke(it: Float) {
        waypointDetailsListener.onFieldChange(MultiInputFieldType.SPEED, it, singleWaypoint)
    }
}
