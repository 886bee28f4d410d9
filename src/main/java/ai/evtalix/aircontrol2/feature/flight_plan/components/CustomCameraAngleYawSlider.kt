/*
 * Shows a labeled slider with text entry for the aircraft yaw angle, and it can only be called
 * inside an AnimatedVisibility content scope. The slider position comes from
 * AreaFlightPlan.definedRotateYaw, and the text comes from
 * AreaFlightPlanScreenInfo.definedRotateYaw. Every edit goes back through the listener under
 * AIRCRAFT_YAW_ROTATION.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.LabeledSliderButtonRow
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun AnimatedVisibilityScope.CustomCameraAngleYawSlider(
    areaFlightPlan: AreaFlightPlan,
    areaScreenInfo: AreaFlightPlanScreenInfo,
    areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener,
) {
    // The range 0..359 covers one full turn in whole degrees, because 360 would point the same way
    // as 0. A slider drag sends a Float and typed text sends a String to onFieldChange, and onDone
    // sends onFieldDone. The empty title leaves the range info string as the only label.
    LabeledSliderButtonRow(
        currentSliderValue = areaFlightPlan.definedRotateYaw,
        currentTextValue = areaScreenInfo.definedRotateYaw,
        titleLabel = "",
        rangeLabel = stringResource(id = R.string.aircraft_rotate_info),
        valueRange = 0..359,
        onDone = {
            areaFlightPlanDetailsViewListener.onFieldDone(
                fieldType = MultiInputFieldType.AIRCRAFT_YAW_ROTATION,
            )
        },
        onSliderChange = { position: Float ->
            areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.AIRCRAFT_YAW_ROTATION, position)
        },
        onTextChange = { value: String ->
            areaFlightPlanDetailsViewListener.onFieldChange(MultiInputFieldType.AIRCRAFT_YAW_ROTATION, value)
        },
    )
}
