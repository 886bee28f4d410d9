/*
 * Reports the end of gimbal pitch editing for the captured waypoint through the listener's
 * field-done method; the call carries no value, only the field tag and the waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class GimbalPitchRotationDone(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : () -> Unit {
    override fun invoke(): Unit = waypointDetailsListener.onFieldDone(
        MultiInputFieldType.GIMBAL_PITCH_ROTATION,
        singleWaypoint
    )
}
