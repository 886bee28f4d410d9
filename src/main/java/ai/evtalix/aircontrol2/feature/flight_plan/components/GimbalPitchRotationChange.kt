/*
 * Forwards a numeric gimbal pitch value to the listener's generic field-change method, tagged with
 * the gimbal pitch field and the waypoint captured at construction; the text and done adapters use
 * the same field.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class GimbalPitchRotationChange(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (Float) -> Unit {
    override fun invoke(value: Float): Unit = waypointDetailsListener.onFieldChange(
        MultiInputFieldType.GIMBAL_PITCH_ROTATION,
        value,
        singleWaypoint
    )
}
