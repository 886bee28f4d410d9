/*
 * Turns a selected rotation direction label back into a RotationDirectionType and reports it to
 * the listener for one bound waypoint.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.RotationDirectionType
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

import android.content.Context

internal class WaypointYawRotationDirectionSelected(
    private val context: Context,
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    /**
     * The CLOCKWISE and COUNTERCLOCKWISE labels are resolved through the Context on every call and
     * compared in that order. Any other text, such as an empty string or the AUTO label itself,
     * yields AUTO, so AUTO never needs its own branch.
     */
    override fun invoke(it: String) {
        val type = when(it){
            context.getString(RotationDirectionType.CLOCKWISE.labelId) -> RotationDirectionType.CLOCKWISE
            context.getString(RotationDirectionType.COUNTERCLOCKWISE.labelId) -> RotationDirectionType.COUNTERCLOCKWISE
            else -> RotationDirectionType.AUTO
        }
        waypointDetailsListener.onYawRotationTypeChange(type, singleWaypoint)
    }
}
