/*
 * Lays out the mission creation screen as a scrolling list and hosts the pickers that edit the
 * mission's date, time and duration. This composable holds no state of its own. All form data
 * comes from the caller as plain values, MutableState flags and update callbacks. A row asks for a
 * picker by setting showDatePicker, showTimePicker or showDurationPicker to true. The picker
 * effects and the duration dialog below react to those flags and hand results back through
 * updateMissionDate and updateMissionDuration.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationPickerDialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * EvtalixMissionCreationViewContent
 *
 * Content host for mission creation.
 */
@Composable
fun EvtalixMissionCreationViewContent(
    modifier: Modifier,
    scrollState: LazyListState,
    showDatePicker: MutableState<Boolean>,
    showDurationPicker: MutableState<Boolean>,
    allDayMission: MutableState<Boolean>,
    missionDuration: DurationState,
    updateMissionDuration: (DurationState) -> Unit,
    missionParticipants: List<EvtalixMissionParticipant>,
    online: Boolean,
    statusOptions: MutableState<List<EvtalixMissionStatus>>,
    status: MutableState<TextState>,
    updateMissionStatus: (EvtalixMissionStatus) -> Unit,
    missionTitle: TextState,
    updateMissionTitle: (TextState) -> Unit,
    missionDate: DateState,
    showTimePicker: MutableState<Boolean>,
    locationState: State<TextState>,
    coroutineScope: CoroutineScope,
    addOperatorSheetState: State<BottomSheetState>,
    updateMissionParticipants: (List<EvtalixMissionParticipant>) -> Unit,
    missionNote: TextState,
    updateMissionNote: (TextState) -> Unit,
    activity: AppCompatActivity?,
    updateMissionDate: (DateState) -> Unit,
    context: Context?
) {
    // The list fills the screen and adds IME padding so the lower fields stay above the soft
    // keyboard. scrollState is hoisted, so the caller owns the scroll position.
    // MissionCreationLazyContent returns a builder that is invoked with this LazyListScope to emit
    // the form rows.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .imePadding(),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Mission Creation Items
        MissionCreationLazyContent(
            missionParticipants = missionParticipants,
            online = online,
            statusOptions = statusOptions,
            status = status,
            updateMissionStatus = updateMissionStatus,
            missionTitle = missionTitle,
            updateMissionTitle = updateMissionTitle,
            allDayMission = allDayMission,
            missionDate = missionDate,
            showDurationPicker = showDurationPicker,
            showTimePicker = showTimePicker,
            showDatePicker = showDatePicker,
            missionDuration = missionDuration,
            updateMissionDuration = updateMissionDuration,
            locationState = locationState,
            coroutineScope = coroutineScope,
            addOperatorSheetState = addOperatorSheetState,
            updateMissionParticipants = updateMissionParticipants,
            missionNote = missionNote,
            updateMissionNote = updateMissionNote
        )(this)
    }

    // Date Picker
    LaunchedEffect(key1 = showDatePicker.value) {
        // This effect restarts each time the date flag changes. When the flag becomes true and
        // activity is non-null, the date picker opens. A null activity shows nothing and leaves
        // the flag set until it changes again.
        evtalixMissionDatePickerEffect(
            showDatePickerState = showDatePicker,
            activity = activity,
            missionDate = missionDate,
            updateMissionDate = updateMissionDate,
            showTimePickerState = showTimePicker
        )
    }

    // Time Picker
    LaunchedEffect(key1 = showDatePicker.value) {
        // This effect is keyed on the date-picker flag, not on showTimePicker. It reruns only when
        // showDatePicker flips, and it opens the time picker only if showTimePicker is already
        // true at that moment.
        evtalixMissionTimePickerEffect(
            showTimePickerState = showTimePicker,
            missionDate = missionDate,
            activity = activity,
            context = context,
            updateMissionDate = updateMissionDate
        )
    }

    // Duration Picker
    if (showDurationPicker.value) {
        // The dialog stays composed only while the flag is true, so both callbacks clear it.
        // Confirm clears the flag before wrapping the chosen value in DurationState for
        // updateMissionDuration. allDayMission only seeds the dialog and is not written back here.
        DurationPickerDialog(
            initialAllDay = allDayMission.value,
            initialDuration = missionDuration.value,
            onConfirm = {
                showDurationPicker.value = false
                updateMissionDuration(DurationState(it))
            },
            onDismiss = { showDurationPicker.value = false }
        )
    }
}
