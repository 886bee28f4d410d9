/*
 * Gives the mission screens their server-backed data: a paged mission list, single-mission
 * fetches, creating and editing missions, operator search and mission state transitions. The list
 * pairs a Room paging source for reading with a remote mediator for network loads. Every API call
 * sends the current ID token as a Bearer header and turns exceptions and non-success responses
 * into null, an empty list or FAILED. Fetching a single mission also refreshes its stored offline
 * copy. That refresh deletes the copy when the mission is gone, stale or finished, and otherwise
 * downloads the map tiles for its address.
 */
package ai.evtalix.aircontrol2.services.api.missions

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMission
import ai.evtalix.aircontrol2.feature.mission.mappers.toOfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.paging.EvtalixMissionRemoteMediator
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineAreaOptions
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateOptionsDto
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * All calls depend on the account repository's current account and tokens. When no token is
 * present, the header is just "Bearer " with nothing after it.
 */
class OnlineMissionService(
    private val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val accountRepository: EvtalixAccountRepository,
    private val offlineMapManager: OfflineMapManager,
) : MissionService {

    /**
     * Runs the offline refreshes that getMission starts. Dispatchers.IO fits their database and
     * tile work.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override suspend fun getEvtalixMissionsFlow(
        accountId: Int,
        profileId: Int,
        token: String,
        loc: Loc,
        filterAndSortState: FilterAndSortState,
        missionViewPermission: EvtalixPermissionRoleType?
    ): Flow<PagingData<EvtalixMission>> {
        // Paging needs a new PagingSource each time the data is invalidated, so this is a factory
        // lambda and not a single instance.
        val pagingSourceFactory = {
            getMissionsPagingSource(accountId, profileId, filterAndSortState)
        }
        // The mediator is given the API, the database and the same filter state, and loads pages
        // from the network. token, loc and missionViewPermission reach only the mediator. The
        // Pager itself reads entities only from the paging source.
        val remoteMediator = EvtalixMissionRemoteMediator(
            apiService,
            appDatabase,
            sharedPreferencesHelper,
            accountId,
            profileId,
            token,
            loc,
            PER_PAGE,
            filterAndSortState,
            offlineMapManager,
            missionViewPermission,
        )

        // Pages start at key 1 with 15 items each and no placeholders. Each Room entity is mapped
        // to an EvtalixMission inside every PagingData emission.
        return Pager(
            config = PagingConfig(pageSize = PER_PAGE, enablePlaceholders = false),
            initialKey = 1,
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map { it ->
            it.map { it.toEvtalixMission() }
        }
    }

    override fun getMissionsPagingSource(
        accountId: Int,
        profileId: Int,
        filterAndSortState: FilterAndSortState
    ): PagingSource<Int, EvtalixMissionEntity> {
        // Only Ascending picks the ascending query. Every other sort order falls through to the
        // descending one. The sortBy key is passed as the column to sort on.
        return when (filterAndSortState.sortState.sortOrder) {
            SortState.SortOrder.Ascending -> {
                appDatabase.evtalixMissionDao().getMissionsBySortAsc(
                    accountId, profileId, filterAndSortState.sortState.sortBy.key
                )
            }

            else -> {
                appDatabase.evtalixMissionDao().getMissionsBySortDesc(
                    accountId, profileId, filterAndSortState.sortState.sortBy.key
                )
            }
        }
    }

    override suspend fun transitionMissionState(
        missionId: Int?,
        missionUUID: String?,
        state: MissionStateOptions,
    ): EditMissionResponseType {
        // Every failure path ends in FAILED: no account, no response, a non-success code or any
        // exception. Nothing is thrown to the caller.
        try {
            val account = accountRepository.currentAccount.value

            if (account == null) {
                return EditMissionResponseType.FAILED
            }

            val accountId = account.id
            val token = accountRepository.tokens.value?.id_token ?: ""
            val authHeader = "Bearer $token"
            // Looks up the DTO constant with the same name as state. If no constant has that name,
            // valueOf throws and the catch below returns FAILED.
            val stateDto = MissionStateOptionsDto.valueOf(state.toString())

            // A numeric id always takes priority. Without an id, only COMPLETED can go through the
            // UUID endpoint, and a null UUID is sent as an empty string. Any other state without
            // an id yields null and then FAILED.
            val response =
                if (missionId != null) {
                    apiService.transitionMissionState(
                        accountId,
                        missionId,
                        stateDto,
                        authHeader
                    )
                } else if (state == MissionStateOptions.COMPLETED) {
                    apiService.transitionMissionStateByUUID(
                        accountId,
                        missionUUID.orEmpty(),
                        authHeader
                    )
                } else null

            if (response == null) {
                return EditMissionResponseType.FAILED
            }

            // 304 (not modified) counts as success
            return if (!(response.isSuccessful || response.code() == 304)) {
                EditMissionResponseType.FAILED
            } else {
                EditMissionResponseType.SUCCESS
            }
        } catch (e: Exception) {
            Log.d(TAG, "transitionMissionState: Failed to transition mission state: " + e.localizedMessage)
        }

        return EditMissionResponseType.FAILED
    }

    override suspend fun getMission(
        missionId: Int,
        center: Loc?
    ): EvtalixMission? {
        try {
            // Uses accountData and its accountId here, whereas transitionMissionState reads
            // currentAccount.id.
            val account = accountRepository.accountData.value ?: return null

            val token = accountRepository.tokens.value?.id_token ?: ""
            val authHeader = "Bearer $token"

Log.d(TAG, "getMission: center: $center")
            // center is sent as a lat/lng string only when given. updateOfflineMission passes
            // null.
            val response = apiService.getMission(account.accountId, missionId, center?.toLatLngString(), authHeader = authHeader)

            if (response?.isSuccessful != true) {
                // 404: the server no longer has the mission, most likely deleted, so its offline
                // copy goes too. Any other failure keeps the offline copy.
                if (response.code() == 404) appDatabase.offlineMissionDao().getMissionById(account.accountId, account.profileId, missionId)?.let { deleteOfflineMission(it) }
                return null
            }

            val mission =
                response.body()?.data?.let {
                    // The body's data is turned into an entity for this profile and then into the
                    // domain model. A missing body or mapping gives null.
                    it.toEvtalixMissionEntity(account.profileId)?.toEvtalixMission()
                }

            // Looked up after the mission is returned, so only missions the user has already
            // stored offline get refreshed.
            val offlineRecord =
                appDatabase.offlineMissionDao().getMissionById(
                    account.accountId,
                    account.profileId,
                    missionId
                )

            // The offline refresh runs on the service's own IO scope, so getMission returns
            // without waiting for it. The SupervisorJob keeps one failed refresh from cancelling
            // the others. A response without a mission leaves the offline copy as it is.
            if (mission != null) offlineRecord?.let {
                coroutineScope.launch {
                    // if mission has no uuid remove offline mission...

                    updateOfflineMission(offlineMission = it, refreshedMission = mission)
                }
            }

            // The caller gets the fetched mission right away, before the launched refresh
            // finishes.
            return mission
        }  catch (e: Exception) {
            Log.d(TAG, "getMission: Failed to get mission: ${e.localizedMessage}")
        }

        return null
    }

    override suspend fun getUserOperator(
        account: Int,
        search: String?
    ): List<EvtalixMissionParticipant> {
        try {
            val token = accountRepository.tokens.value?.id_token ?: ""
            val authHeader = "Bearer $token"
            // A null search is sent as an empty string.
            val response = apiService.getUserOperator(
                accountId = account,
                search = search.orEmpty(),
                authHeader = authHeader
            )

            if (response?.isSuccessful != true) return emptyList()

            // Only the id and the first and last name of each operator are kept. A missing body
            // gives an empty list, just like a failed response.
            return response.body()?.data?.map {
                EvtalixMissionParticipant(user_id = it.id, firstname = it.firstname, lastname = it.lastname)
            } ?: listOf()
        } catch (e: Exception) {
            Log.e(TAG, "getUserOperatorsList: ${e.message}")
        }

        return emptyList()
    }

    override suspend fun createMission(
        accountId: Int,
        profileId: Int,
        center: Loc?,
        requestBody: EvtalixMissionBody
    ): EvtalixMission? {
        try {
            val token = accountRepository.tokens.value?.id_token ?: ""
            val authHeader = "Bearer $token"

            // There is no explicit success check. For a failed Retrofit response, body() is null,
            // so the result is null.
            val response = apiService.createMission(accountId, requestBody, center?.toLatLngString(), authHeader = authHeader)

            // profileId is used only to build the entity. It is not sent to the server.
            return response.body()?.data?.toEvtalixMissionEntity(profileId)
                ?.toEvtalixMission()
        }catch (e: Exception) {
            Log.d(TAG, "createMission: Failed to create mission: ${e.localizedMessage}")
        }

        return null
    }

    override suspend fun editMission(
        accountId: Int,
        profileId:Int,
        missionId: Int,

        center: Loc?,
        requestBody: EvtalixMissionBody,
        missionWorkflow: Workflow?,
        missionExecutions: List<IWorkflowExecutionStep>?
    ): EditMissionResponse {
        try {
            val token = accountRepository.tokens.value?.id_token ?: ""
            val authHeader = "Bearer $token"

            val response = apiService.editMission(accountId, missionId, center?.toLatLngString(), requestBody, authHeader = authHeader)

            // Starts as FAILED and becomes SUCCESS only if the edit response holds a mission.
            var editResponseType = EditMissionResponseType.FAILED
            response.body()?.data?.toEvtalixMissionEntity(profileId)
                ?.toEvtalixMission()
                .let { mission ->
                    mission?.let { editResponseType = EditMissionResponseType.SUCCESS }

                    // If the edit returned no mission, the result is FAILED with a null mission,
                    // and no transition is tried.
                    if (mission == null || editResponseType != EditMissionResponseType.SUCCESS)
                        return EditMissionResponse(editResponseType, mission)

                    // Apply the requested status as a state transition
                    editResponseType = tryTransitionMission(missionId, requestBody.uuid, requestBody.status, missionWorkflow, missionExecutions)

                    if (editResponseType == EditMissionResponseType.SUCCESS)
                        // Only after a successful transition is the returned mission's status
                        // replaced with the requested one. Otherwise the server's copy comes back
                        // unchanged.
                        return EditMissionResponse(editResponseType, mission.copy(status = EvtalixMissionStatus.fromString(requestBody.status)))

                    return EditMissionResponse(editResponseType, mission)
                }
        } catch (e: Exception) {
            Log.d(TAG, "editMission: Failed to edit mission: ${e.localizedMessage}")
        }

        return EditMissionResponse(EditMissionResponseType.FAILED, null)
    }

    private suspend fun tryTransitionMission(
        missionId: Int,
        uuid: String?,
        status: String,
        missionWorkflow: Workflow?,
        missionExecutions: List<IWorkflowExecutionStep>?
    ): EditMissionResponseType {
        // status must be the name of a MissionStateOptions constant. Any other string throws here,
        // and editMission's catch turns that into FAILED.
        if (MissionStateOptions.valueOf(status) == MissionStateOptions.APPROVED) {
            // Approval is blocked until the workflow's required planning steps are done. No
            // transition call is made in that case.
            if (!isMissionPlanningComplete(missionWorkflow, missionExecutions)) {
                return EditMissionResponseType.PLANNING_REQUIRED
            }
        }

        return transitionMissionState(
            missionId,
            uuid,
            MissionStateOptions.valueOf(status)
        )
    }

    suspend fun updateOfflineMission(offlineMission: OfflineMissionEntity, refreshedMission: EvtalixMission? = null) {
        try {
            // A row without a server id cannot be refreshed, so it is deleted.
            val id = offlineMission.id ?: run {
                deleteOfflineMission(offlineMission)

                return
            }
            // A refreshed mission passed in by getMission skips a second network fetch. Note that
            // getMission can itself launch another refresh for the same record. No mission back
            // means a failed fetch, or one the server no longer has, whose offline copy getMission
            // has already deleted.
            val mission = (refreshedMission ?: getMission(id, null)) ?: return

            if (mission.uuid == null) {
                // Mission can't be found most likely because it was deleted. Delete offline mission
                deleteOfflineMission(offlineMission)

                return
            }

            // If mission was last updated more than 7 days ago we delete
            if ((mission.updatedAt ?: 0L) < currentTimeSeconds().minus(60 * 60 * 24 * 7)) {
                deleteOfflineMission(offlineMission)

                return
            }

            // Finished missions need no offline copy.
            if (mission.status == EvtalixMissionStatus.Completed || mission.status == EvtalixMissionStatus.Canceled) {
                deleteOfflineMission(offlineMission)

                return
            }

            // Download offline map if necessary
            mission.address?.geometry?.coordinates?.run {
                if (size != 2) null
                else Point.fromLngLat(this[0], this[1])
            }?.let {
                val options =
                    OfflineAreaOptions(
                        center = it,
                        tileRegionId = mission.uuid,
                        mapType = OfflineMapType.MISSION
                    )

                offlineMapManager.downloadTileStore(options)
            }

            // The row is rebuilt from the fresh mission. It keeps its own recordId and download
            // status, and its updatedAt is set to now, not the server's time.
            val updatedOfflineMission = mission.toOfflineMissionEntity().copy(
                recordId = offlineMission.recordId,
                downloadStatus = offlineMission.downloadStatus,
                updatedAt = currentTimeSeconds(),
            )

            // Upsert replaces the stored row instead of adding a duplicate.
            appDatabase.offlineMissionDao().upsertAll(listOf(updatedOfflineMission))
        } catch (e: Exception) {
            Log.d(TAG, "updateOfflineMission: Failed to update offline mission ${offlineMission.id}: ${e.localizedMessage}")
        }
    }

    private fun deleteOfflineMission(offlineMission: OfflineMissionEntity) {
        // Deletes by account, profile and uuid, not by id. This is why a row whose id is null can
        // still be removed.
        appDatabase.offlineMissionDao().deleteOfflineMissionByUUID(offlineMission.accountId, offlineMission.profileId, offlineMission.uuid)
    }

    private fun isMissionPlanningComplete(missionWorkflow: Workflow?, missionExecutions: List<IWorkflowExecutionStep>?): Boolean {
        // With no workflow there are no planning rules, so approval is allowed.
        if (missionWorkflow == null) return true

        // Collects the required PLANNING steps by id. If two steps share an id, the later one wins
        // in toMap.
        val requiredSteps = missionWorkflow.workflow_steps
            ?.filter { it?.section == WorkflowStepSectionType.PLANNING }
            ?.filter { it?.required == true }
            ?.mapNotNull { it?.let { Pair(it.id, it) } }
            ?.toMap()

        // No required planning steps means nothing blocks approval.
        if (requiredSteps?.keys.isNullOrEmpty()) return true

        val completeSteps = missionExecutions
            ?.mapNotNull { it?.let { Pair(it.workflow_step_id, it) } }
            ?.toMap()

        // Every required step id needs an execution with is_complete true. Example: required ids 3
        // and 5, with an execution only for 3 marked complete, gives false. With no executions at
        // all, completeSteps is null and the result is false.
        return requiredSteps?.keys?.all { completeSteps?.get(it)?.is_complete == true } ?: false
    }

    companion object {
        private const val TAG = "OnlineMissionService"
        /**
         * Used as both the Pager page size and the per-page count given to the remote mediator.
         */
        private const val PER_PAGE = 15
    }
}
