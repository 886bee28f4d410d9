/*
 * Turns the label picked in a gimbal pitch selector back into a WaypointPitchRotateTypeOption by
 * comparing it with the localized DEFINED text, then passes it to onGimbalRotateChange.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption

import android.content.Context

internal fun GimbalPitchOptionChangeHandler(
    context: Context,
    listener: IAreaFlightPlanDetailsViewListener,
): (String) -> Unit = { it: String ->
    val option = if (it == context.getString(WaypointPitchRotateTypeOption.DEFINED.labelId)) {
        WaypointPitchRotateTypeOption.DEFINED
    } else {
        // Any other string, including an empty one, is treated as MANUAL.
        WaypointPitchRotateTypeOption.MANUAL
    }
    listener.onGimbalRotateChange(option)
}
