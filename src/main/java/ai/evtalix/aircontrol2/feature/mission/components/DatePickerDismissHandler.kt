/*
 * Callback that hides the date picker by clearing its shared visibility flag.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.runtime.MutableState

internal class DatePickerDismissHandler(private val showDatePicker: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showDatePicker.value = false
    }
}
