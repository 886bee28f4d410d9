/*
 * Callable object that dismisses the camera angle dialog by clearing the shared Boolean state and
 * then switching the CUSTOM_CAMERA_ANGLE field off through the listener.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAreaFlightPlanDetailsViewListener
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType

import androidx.compose.runtime.MutableState

internal class CameraAngleDialogDismissAction(
    private val listener: IAreaFlightPlanDetailsViewListener,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
        // These are the same two steps, in the same order, as the red cancel button's click.
        listener.onFieldToggle(ToggleFieldType.CUSTOM_CAMERA_ANGLE, false)
    }
}
