/*
 * Turns a selected yaw option label back into a WaypointAircraftYawOption and reports it to the
 * listener for one waypoint. The label is matched against each option's localized string, which is
 * resolved through the held Context.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointDetailsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint

import android.content.Context

internal class WaypointYawOptionSelected(
    private val context: Context,
    private val waypointDetailsListener: IWaypointDetailsListener,
    private val singleWaypoint: SingleFlightPlanWaypoint
) : (String) -> Unit {
    /**
     * The labels are resolved on every call, so matching follows the Context's current resources.
     * The branches are checked top to bottom, so if two labels resolve to the same text the
     * earlier one wins. Any unmatched text, including an empty string, falls to MANUAL; for
     * example, the DEFINED label gives DEFINED, while "xyz" gives MANUAL.
     */
    override fun invoke(it: String) {
        val option = when(it){
            context.getString(WaypointAircraftYawOption.ALONG_ROUTE.labelId) -> WaypointAircraftYawOption.ALONG_ROUTE
            context.getString(WaypointAircraftYawOption.DEFINED.labelId) -> WaypointAircraftYawOption.DEFINED
            context.getString(WaypointAircraftYawOption.LOCK_YAW_AXIS.labelId) -> WaypointAircraftYawOption.LOCK_YAW_AXIS
            else -> WaypointAircraftYawOption.MANUAL
        }
        waypointDetailsListener.onYawTypeChange(option, singleWaypoint)
    }
}
