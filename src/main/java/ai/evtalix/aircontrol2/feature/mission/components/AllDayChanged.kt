/*
 * Handles the all-day toggle: it stores the new flag, then rebuilds the mission duration from the
 * current one and passes it to the update callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import androidx.compose.runtime.MutableState
import kotlin.math.max

private class AllDayChanged(
    private val allDayMission: MutableState<Boolean>,
    private val missionDuration: DurationState,
    private val updateMissionDuration: (DurationState) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(allDay: Boolean): Unit {
        allDayMission.value = allDay
        val duration = missionDuration.value
        val newDuration = if (allDayMission.value) {
            // All-day keeps only the first component, raised to at least 1, and zeroes the other
            // two; for example (0, 3, 15) becomes (1, 0, 0).
            DurationData(max(1, duration.first), 0, 0)
        } else {
            DurationData(
                duration.first,
                duration.second,
                duration.third
            )
        }
        updateMissionDuration(DurationState(newDuration))
    }
}
