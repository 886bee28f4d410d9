/*
 * Maps a gimbal control choice, given as its displayed label, to a GimbalControlOption and reports
 * it to the route settings listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption

import android.content.Context

internal class GimbalControlChange(
    private val context: Context,
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        val option =
            if(it == context.getString(GimbalControlOption.FOR_EACH_WAYPOINT.labelId)) {
                GimbalControlOption.FOR_EACH_WAYPOINT
            } else {
                GimbalControlOption.MANUAL
            }

        routeSettingsListener.onGimbalControlChange(option)
    }
}
