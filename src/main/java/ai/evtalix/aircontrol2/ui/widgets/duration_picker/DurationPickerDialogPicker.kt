/*
 * Connects a shared MutableState<DurationData> to DurationPicker. Each composition passes the
 * current value down, and each change the picker reports is written back into the state, which
 * makes Compose recompose with the new value. The same state object can also go to
 * DurationPickerDialogConfirmButton, so confirming uses the value the user last picked.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DurationPickerDialogPicker(
    private val state: MutableState<DurationData>,
    private val allDay: Boolean,
    private val firstRange: Iterable<Int>,
    private val secondRange: Iterable<Int>,
    private val thirdRange: Iterable<Int>,
    private val firstLabel: String,
    private val secondLabel: String,
    private val thirdLabel: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DurationPicker(
            allDay = allDay,
            duration = state.value,
            firstRange = firstRange,
            secondRange = secondRange,
            thirdRange = thirdRange,
            firstLabel = firstLabel,
            secondLabel = secondLabel,
            thirdLabel = thirdLabel,
            onDurationChange = {
                state.value = it
            },
        )
    }
}
