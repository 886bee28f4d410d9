/*
 * Stores a picked date as the mission date, then opens the time picker next.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.DateState
import androidx.compose.runtime.MutableState
import java.util.Date

internal class MissionDatePickedHandler(
    private val updateMissionDate: (DateState) -> Unit,
    private val showTimePicker: MutableState<Boolean>
) : Function1<Date, Unit> {
    override fun invoke(date: Date) {
        // The DateState is built from the date's epoch milliseconds.
        updateMissionDate(DateState(date.time))
        showTimePicker.value = true
    }
}
