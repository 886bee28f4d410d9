package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.DateState
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Shows the mission date picker while it is requested and an activity is available.
 */
suspend fun evtalixMissionDatePickerEffect(
    showDatePickerState: MutableState<Boolean>,
    activity: AppCompatActivity?,
    missionDate: DateState,
    updateMissionDate: (DateState) -> Unit,
    showTimePickerState: MutableState<Boolean>
) {
    // Runs once per launch of the enclosing effect, so the picker opens only when the flag is
    // already true at that moment; a null activity skips it and the flag stays set.
    if (showDatePickerState.value) {
        // Date
        activity?.let {
            // Its dismissal, after a pick too, clears the flag through DatePickerDismissHandler, while
            // a pick goes to onDatePicked, which also receives the time-picker state.
            showDatePicker(
                datePickerActivity = activity,
                date = Date(missionDate.value),
                onDatePicked = MissionDatePickedHandler(
                    updateMissionDate = updateMissionDate,
                    showTimePicker = showTimePickerState
                ),
                onPickerCancelled = DatePickerDismissHandler(showDatePicker = showDatePickerState)
            )
        }
    }
}
