/*
 * Sends the raw text of the gimbal pitch input to the listener's field-change method. Unlike the
 * numeric adapter, it passes the string unparsed, with the same field tag and waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

internal class GimbalPitchRotationText(
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    override fun invoke(it: String): Unit = waypointDetailsListener.onFieldChange(
        MultiInputFieldType.GIMBAL_PITCH_ROTATION,
        it,
        singleWaypoint
    )
}
