/*
 * Turns the mission form into a request body when the user saves. The status and all-day holders
 * are read when the action runs, so their latest values are sent. The other fields are used
 * exactly as they were when the action was built.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.GeometryState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.util.common.models.Loc
import androidx.compose.runtime.MutableState
import java.util.UUID

// Build the payload from the current UI state and pass it to the
// caller. First-time saves generate a fresh UUID; a missing mission id
// is passed on as -1.
internal class SaveMissionAction(
    private val missionUUID: String?,
    private val selectedLocation: Loc,
    private val missionParticipants: List<EvtalixMissionParticipant>,
    private val geometryState: GeometryState,
    private val status: MutableState<TextState>,
    private val missionTitle: TextState,
    private val allDayMission: MutableState<Boolean>,
    private val missionDate: DateState,
    private val missionDuration: DurationState,
    private val missionNote: TextState,
    private val onSave: (Int, EvtalixMissionBody) -> Unit,
    private val missionId: Int?,
) : () -> Unit {
    override fun invoke() {
        // A UUID that is already set passes through unchanged. When it is null, every call makes a
        // different one, so two saves of the same unsaved mission send different UUIDs.
        val uuid = missionUUID ?: UUID.randomUUID().toString()
        // Only the status and all-day holders are unwrapped here. The other arguments go to
        // requestBodyPayload as held.
        val payload = requestBodyPayload(
            missionUUID = uuid,
            selectedLocation = selectedLocation,
            missionParticipants = missionParticipants,
            geometryState = geometryState,
            missionStatus = status.value,
            missionTitle = missionTitle,
            isAllDayMission = allDayMission.value,
            missionDate = missionDate,
            missionDuration = missionDuration,
            missionNote = missionNote,
        )
        // The callback gets the id and the payload together. It sees the same -1 for every mission
        // that has no id.
        onSave(missionId ?: -1, payload)
    }
}
