/*
 * Shows a confirm text button that passes the current value of the shared duration state to
 * onSelect when tapped.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DurationPickerDialogConfirmButton(
    private val nonZeroRequired: Boolean,
    private val state: MutableState<DurationData>,
    private val onSelect: (DurationData) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = {
                // A zero duration is only accepted when it is not required to be non-zero.
                if (nonZeroRequired) {
                    // The state is read when the tap happens, so onSelect gets whatever was last
                    // written into it; with nonZeroRequired set, a value that converts to 0L is
                    // ignored and onSelect is not called.
                    if (state.value.toHoursMinutesSecondsMilliseconds() != 0L) {
                        onSelect(state.value)
                    }
                } else {
                    onSelect(state.value)
                }
            },
            content = Labels.confirm,
        )
    }
}
