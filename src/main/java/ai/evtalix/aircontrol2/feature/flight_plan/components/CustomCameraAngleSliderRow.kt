/*
 * Builds the slider row for a custom gimbal pitch, binding the plan's current pitch and its screen
 * state to a LabeledSliderButtonRow. User actions come back through three function objects that
 * share the one listener: one for done, one for slider moves as Float and one for typed text as
 * String.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.LabeledSliderButtonRow
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanScreenInfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class CustomCameraAngleSliderRow(
    private val areaFlightPlan: AreaFlightPlan,
    private val areaScreenInfo: AreaFlightPlanScreenInfo,
    private val areaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener
) {
    /**
     * An extension on AnimatedVisibilityScope, so it can only be called from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The range label's -90 and -30 are literals, not read from ORTHO_GIMBAL_PITCH_RANGE, so
        // the two must be changed together.
        LabeledSliderButtonRow(
            areaFlightPlan.definedGimbalPitch,
            areaScreenInfo.definedGimbalRotation,
            stringResource(R.string.degree_range_d, -90, -30), "",  FlightPlanConstants.ORTHO_GIMBAL_PITCH_RANGE,
            GimbalPitchDoneAction(areaFlightPlanDetailsViewListener),
            CustomCameraAngleGimbalPitchChange(areaFlightPlanDetailsViewListener),
            CustomCameraAngleGimbalPitchInput(areaFlightPlanDetailsViewListener)
        )
    }

}
