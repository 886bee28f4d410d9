/*
 * Turns a yaw choice, received as its displayed label text, into a WaypointAircraftYawOption and
 * hands it to the route settings listener. The labels are read through the Context's string
 * resources, so the match follows the current locale.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint.IWaypointRouteSettingsListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption

import android.content.Context

internal class AircraftYawTypeChange(
    private val context: Context,
    private val routeSettingsListener: IWaypointRouteSettingsListener): (String) -> Unit {
    override fun invoke(it: String) {
        val option =
            if(it == context.getString(WaypointAircraftYawOption.ALONG_ROUTE.labelId)) {
                WaypointAircraftYawOption.ALONG_ROUTE
            } else if(it == context.getString(WaypointAircraftYawOption.LOCK_YAW_AXIS.labelId)) {
                WaypointAircraftYawOption.LOCK_YAW_AXIS
            } else {
                // Any text matching neither label, including an empty string, falls through to
                // MANUAL.
                WaypointAircraftYawOption.MANUAL
            }

        routeSettingsListener.onAircraftYawTypeChange(option)
    }
}
