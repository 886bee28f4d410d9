/*
 * Turns the label picked in a yaw option selector back into a WaypointAircraftYawOption by
 * comparing it with the localized DEFINED text, then reports that option through
 * onAircraftRotateChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption

import android.content.Context

internal fun AircraftYawOptionChangeHandler(
    context: Context,
    listener: IAreaFlightPlanDetailsViewListener,
): (String) -> Unit = { it: String ->
    val option = if (it == context.getString(WaypointAircraftYawOption.DEFINED.labelId)) {
        WaypointAircraftYawOption.DEFINED
    } else {
        // Any other string, including an empty or unknown label, falls back to ALONG_ROUTE.
        WaypointAircraftYawOption.ALONG_ROUTE
    }
    listener.onAircraftRotateChange(option)
}
