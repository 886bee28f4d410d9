/*
 * Fills a lazy list with the mission creation form: status, title, date and duration, location,
 * crew and note, with divider blocks between the groups. All state and update callbacks come in
 * through the constructor, so the class owns no state of its own. Title, duration, participants
 * and note changes go out through their update callbacks, while the status and picker flags are
 * mutable states shared with the caller. The crew section counts pilots in command and refuses to
 * remove the last one. Adding an operator expands a bottom sheet from a coroutine on the given
 * scope.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MissionCreationLazyContent(
    private val missionParticipants: List<EvtalixMissionParticipant>,
    private val online: Boolean,
    private val statusOptions: MutableState<List<EvtalixMissionStatus>>,
    private val status: MutableState<TextState>,
    private val updateMissionStatus: (EvtalixMissionStatus) -> Unit,
    private val missionTitle: TextState,
    private val updateMissionTitle: (TextState) -> Unit,
    private val allDayMission: MutableState<Boolean>,
    private val missionDate: DateState,
    private val showDurationPicker: MutableState<Boolean>,
    private val showTimePicker: MutableState<Boolean>,
    private val showDatePicker: MutableState<Boolean>,
    private val missionDuration: DurationState,
    private val updateMissionDuration: (DurationState) -> Unit,
    private val locationState: State<TextState>,
    private val coroutineScope: CoroutineScope,
    private val addOperatorSheetState: State<BottomSheetState>,
    private val updateMissionParticipants: (List<EvtalixMissionParticipant>) -> Unit,
    private val missionNote: TextState,
    private val updateMissionNote: (TextState) -> Unit
) :
    Function1<LazyListScope, Unit> {
    /**
     * Items are emitted in the order they appear on screen, so the order of these calls sets the
     * layout.
     */
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        item { DividerBlock() }
        item {
            MissionStatusItem(statusOptions, status, updateMissionStatus)
        }
        item {
            MissionTitleItem(missionTitle, updateMissionTitle)
        }
        item {
            MissionDateItem(
                allDayMission,
                missionDate,
                showDurationPicker,
                showTimePicker,
                showDatePicker,
                missionDuration,
                updateMissionDuration
            )
        }
        item { DividerBlock() }
        item {
            MissionLocationItem(locationState)
        }
        // Counted once per build and passed to CrewLayout; the delete handler recounts from the
        // same list when it runs.
        val pilotRole = EvtalixMissionRole.PilotInCommand.displayName
        val pilotCount = missionParticipants.count {
            it.role == pilotRole
        }
        CrewLayout(
            missionParticipants,
            onAdd = {
                coroutineScope.launch {
                    // The sheet is expanded inside a coroutine launched on the given scope, so the
                    // click handler returns at once.
                    addOperatorSheetState.value.expand()
                }
            },
            onDelete = { userId, role ->
                val pilotInCommandRole = EvtalixMissionRole.PilotInCommand.displayName
                val pilotParticipants = missionParticipants.count {
                    it.role == pilotInCommandRole
                }
                val matchingRole = missionParticipants.find {
                    // Matches on both user id and role, since one user may appear with several
                    // roles; with no match, matchingRole is null. For example, with one pilot in
                    // command P and an observer O, deleting P does nothing, while deleting O sends
                    // a list holding only P.
                    it.user_id == userId && it.role == role
                }
                if (matchingRole?.role == pilotInCommandRole && pilotParticipants == 1) {
                    // the only pilot in command is kept
                } else {
                    // A copy is edited so the list held here stays unchanged, and the new list
                    // goes out through updateMissionParticipants.
                    missionParticipants.toMutableList().apply {
                        matchingRole?.let {
                            remove(it)
                        }
                        // This runs even when nothing matched, so an unchanged copy is still sent.
                        updateMissionParticipants(this)
                    }
                }
            },
            online,
            pilotCount
        )
        item { DividerBlock() }
        item {
            // Keyed on the callback, so the same lambda survives recompositions until
            // updateMissionNote changes; each typed string is wrapped in a new TextState.
            val onUpdate = remember(updateMissionNote) {
                { value: String ->
                    updateMissionNote(TextState(value))
                }
            }
            EvtalixSimpleTextField(
                modifier = Modifier.fillMaxWidth(),
                value = missionNote.text,
                imeAction = ImeAction.Default,
                onValueChange = onUpdate
            )
        }
        item { DividerBlock() }
    }
}
