/*
 * Declares the operations for missions: paged lists, offered either as a Flow of PagingData or as
 * an Int-keyed PagingSource over EvtalixMissionEntity, plus fetching, creating and editing one
 * mission, changing its state and looking up participants. Every member except the paging-source
 * factory is a suspend function, so callers must invoke those from a coroutine.
 */
package ai.evtalix.aircontrol2.services.api.missions

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.util.common.models.Loc
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

interface MissionService {
    /**
     * Suspends before the Flow is returned; missionViewPermission is nullable, so a caller may
     * pass no role at all.
     */
    suspend fun getEvtalixMissionsFlow(
        accountId: Int,
        profileId: Int,
        token: String,
        loc: Loc,
        filterAndSortState: FilterAndSortState,
        missionViewPermission: EvtalixPermissionRoleType?,
    ): Flow<PagingData<EvtalixMission>>

    /**
     * Unlike the flow variant, this takes no token, location or permission, and the Paging library
     * reads it page by page with Int keys.
     */
    fun getMissionsPagingSource(
        accountId: Int,
        profileId: Int,
        filterAndSortState: FilterAndSortState,
    ): PagingSource<Int, EvtalixMissionEntity>
    /**
     * A null result means no mission was returned, so callers must handle that case.
     */
    suspend fun getMission(missionId: Int, center: Loc?): EvtalixMission?
    suspend fun createMission(accountId: Int, profileId: Int, center: Loc?, requestBody: EvtalixMissionBody):
            EvtalixMission?

    suspend fun editMission(
        accountId: Int,
        profileId: Int,
        missionId: Int,
        center: Loc?,
        requestBody: EvtalixMissionBody,
        missionWorkflow: Workflow?,
        missionExecutions: List<IWorkflowExecutionStep>?,
    ): EditMissionResponse

    /**
     * Both missionId and missionUUID are nullable, so a caller can identify the mission by either
     * one, and the result is only an EditMissionResponseType.
     */
    suspend fun transitionMissionState(
        missionId: Int?,
        missionUUID: String?,
        state: MissionStateOptions,
    ): EditMissionResponseType

    /**
     * The query may be null, and the returned list may be empty.
     */
    suspend fun getUserOperator(account: Int, query: String?): List<EvtalixMissionParticipant>
}
