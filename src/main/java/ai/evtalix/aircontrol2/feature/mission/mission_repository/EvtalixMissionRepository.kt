/*
 * Declares the contract for mission data and mission-screen state. Read-only StateFlow properties
 * expose the current screen, mission state, loading flags and participants, and matching update
 * methods let callers change them. Mission lists come back as a paged Flow built from account,
 * profile, token, location and filter and sort input, while single missions, edits, creation and
 * state changes are suspend calls. A second group manages offline copies keyed by account, profile
 * and UUID, with download progress reported as a Double.
 */
package ai.evtalix.aircontrol2.feature.mission.mission_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.model.SelectedMissionWrapper
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.EvtalixMissionState
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.util.common.models.Loc

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface EvtalixMissionRepository {
    val currentMissionScreen:StateFlow<MissionViews>
    val missionState: StateFlow<EvtalixMissionState>
    val missionStateStream:StateFlow<SingleMissionViewState?>
    val onCreateEditLoad:StateFlow<Boolean>
    val loadingState:StateFlow<Boolean>
    /**
     * Unlike the other observable properties, this is a mutable LiveData, so any holder of the
     * interface can post a SingleEvent wrapping a nullable selection.
     */
    val selectMissionEvent:MutableLiveData<SingleEvent<SelectedMissionWrapper?>>
    val participantList:StateFlow<List<EvtalixMissionParticipant?>?>
    val missionFlyEvent: StateFlow<SingleEvent<Unit>?>
    fun onMissionFlyEvent()
    /**
     * Exposed as one property, so every reader of the same instance shares this scroll position.
     */
    val missionScrollState: LazyListState
    fun updateLoadingState(state: Boolean)
    fun updateCurrentMissionScreen(screen:MissionViews)
    fun updateCreatedEditLoading(value:Boolean)
    /**
     * Suspends before handing back the Flow, so obtaining the stream needs a coroutine;
     * viewMissionPermission may be null.
     */
    suspend fun getEvtalixMissionsFlow(
        accountId: Int,
        profileId:Int,
        token:String,
        loc: Loc,
        filterAndSortState: FilterAndSortState,
        viewMissionPermission: EvtalixPermissionRoleType?,
    ): Flow<PagingData<EvtalixMission>>

    suspend fun refreshMissions(filterAndSortState: FilterAndSortState)

    /**
     * Callback overload: the UUID must be non-null and the result, possibly null, arrives through
     * the callback rather than a return value.
     */
    fun getMission(missionId: Int, missionUUID: String, callback: (EvtalixMission?) -> Unit)
    /**
     * Suspend overload: unlike the callback form, it accepts a null UUID and returns the mission
     * or null.
     */
    suspend fun getMission(missionId: Int, missionUUID:String?): EvtalixMission?

    suspend fun editMission(accountId: Int, profileId: Int, missionId:Int, requestBody: EvtalixMissionBody, missionWorkflow: Workflow, missionExecutions: List<IWorkflowExecutionStep>): EditMissionResponse
    /**
     * Unlike editMission, which returns an EditMissionResponse, creation yields the mission itself
     * or null.
     */
    suspend fun createMission(accountId: Int, profileId: Int, requestBody: EvtalixMissionBody): EvtalixMission?

    suspend fun transitionMissionState(missionId: Int?, missionUUID:String?, state: MissionStateOptions):EditMissionResponseType?
    suspend fun getUserOperator(account:Int, query:String?): List<EvtalixMissionParticipant?>?
    fun resetUserOperators()

    /**
     * Offline copies are looked up by account, profile and UUID together, and the result may be
     * null.
     */
    suspend fun getOfflineMission(accountId: Int, profileId:Int, uuid: String): OfflineMissionEntity?

    fun getOfflineMissionsFlow(accountId: Int, profileId:Int): Flow<List<OfflineMissionEntity?>?>?

    suspend fun downloadMission(missionId: Int, progressCallback: (Double) -> Unit): Boolean

    suspend fun deleteOfflineMission(accountId: Int, profileId: Int, uuid: String): Boolean

    /**
     * Takes a UUID, whereas downloadMission takes a numeric missionId, so cancelling requires the
     * mission's UUID.
     */
    fun cancelMissionDownload(uuid: String)

    fun loadEditedMission(mission: EvtalixMission?)



}
