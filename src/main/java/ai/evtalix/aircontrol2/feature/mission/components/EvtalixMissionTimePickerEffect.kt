/*
 * Opens a time picker seeded with the mission's current hour and minute. On a pick, only the time
 * of day on the mission timestamp is rewritten. The date is kept because the same Calendar loaded
 * from missionDate is edited and then read back.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.DateState
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import java.util.Calendar

/**
 * Shows the mission time picker while it is requested and an activity is available.
 */
suspend fun evtalixMissionTimePickerEffect(
    showTimePickerState: MutableState<Boolean>,
    missionDate: DateState,
    activity: AppCompatActivity?,
    context: Context?,
    updateMissionDate: (DateState) -> Unit
) {
    // Nothing happens unless the time flag is set. With a null activity nothing is shown and the
    // flag stays true.
    if (showTimePickerState.value) {
        val calendar = Calendar.getInstance()
        // Loading the mission millis carries the date part through. For a mission at 09:15:42 and
        // a pick of (14, 30), the result is 14:30:00 on the same day, in the device's default time
        // zone.
        calendar.timeInMillis = missionDate.value

        // Time
        activity?.let {
            // Only onPickerCancelled clears the flag in this function. A pick updates the date
            // without changing it.
            showTimePicker(
                timePickeractivity = activity,
                context = context,
                selectedTime = Pair(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                ),
                onTimePicked = {
                    calendar.set(Calendar.HOUR_OF_DAY, it.first)
                    calendar.set(Calendar.MINUTE, it.second)
                    calendar.set(Calendar.SECOND, 0)
                    updateMissionDate(DateState(calendar.timeInMillis))
                },
                onPickerCancelled = {
                    showTimePickerState.value = false
                }
            )
        }
    }
}
