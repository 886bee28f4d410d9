/*
 * Opens the date picker and hides the time and duration pickers, so date is the only one of the
 * three left visible.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.runtime.MutableState

private class ShowDatePicker(
    private val allDayMission: MutableState<Boolean>,
    private val showDurationPicker: MutableState<Boolean>,
    private val showTimePicker: MutableState<Boolean>,
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        // While all-day is on, the call does nothing and all three flags keep their values.
        if (allDayMission.value) return
        showDurationPicker.value = false
        showTimePicker.value = false
        showDatePicker.value = true
    }
}
