/*
 * Switches to the duration picker by hiding the date and time pickers. Unlike the date picker
 * action, it has no all-day check.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.runtime.MutableState

private class ShowDurationPicker(
    private val showDatePicker: MutableState<Boolean>,
    private val showTimePicker: MutableState<Boolean>,
    private val showDurationPicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showDatePicker.value = false
        showTimePicker.value = false
        showDurationPicker.value = true
    }
}
