/*
 * Serves missions from the local Room database instead of a network API. Lists come from a Pager
 * whose source is a sorted DAO query and whose remote mediator is OfflineMissionRemoteMediator,
 * with each stored entity mapped to EvtalixMission. Single-mission lookups use the account and
 * profile from the account repository's current value. Creating a mission stores an offline row,
 * then starts a background map-tile download for its address; deleting removes the row and the map
 * area that share its UUID. A state change is written as a MISSION_UPDATE flight-session event,
 * and editing, participant search and some lookups return failed or empty results.
 */
package ai.evtalix.aircontrol2.services.api.missions

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.model.toOfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.paging.OfflineMissionRemoteMediator
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineAreaOptions
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponse
import ai.evtalix.aircontrol2.services.api.missions.model.EditMissionResponseType
import ai.evtalix.aircontrol2.services.api.missions.model.MissionStateTransitionData
import ai.evtalix.aircontrol2.util.common.models.Loc

import android.util.Log

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map

import com.google.gson.Gson
import com.mapbox.geojson.Point

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every DAO and map call is wrapped in try/catch, so callers get null, false, an empty list or
 * FAILED instead of an exception.
 */
class OfflineMissionService(
    private val appDatabase: AppDatabase,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val offlineMapManager: OfflineMapManager
) : MissionService {

    /**
     * SupervisorJob keeps one failed tile download from cancelling this scope, so downloads
     * launched later still run.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        private const val TAG = "OfflineMissionService"
    }
    override suspend fun getEvtalixMissionsFlow(
        accountId: Int,
        profileId: Int,
        token: String,
        loc: Loc,
        filterAndSortState: FilterAndSortState,
        missionViewPermission: EvtalixPermissionRoleType?
    ): Flow<PagingData<EvtalixMission>> {
        // The same value feeds PagingConfig and the mediator's pageSizeLimit, so what the mediator
        // loads per call matches one page of the DAO source.
        val pageSize = 15
        // The mediator writes and the factory-built PagingSource reads the same Room tables; a
        // fresh source is created on each invalidation, and paging starts from key 1.
        return Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            initialKey = 1,
            remoteMediator = OfflineMissionRemoteMediator(
                appDatabase= appDatabase,
                accountId= accountId,
                profileId= profileId,
                center = loc,
                pageSizeLimit = pageSize,
                filterAndSortState = filterAndSortState,
                viewMissionPermission = missionViewPermission,
            ),
            pagingSourceFactory = {getMissionsPagingSource(accountId, profileId, filterAndSortState)}
        ).flow.map { pagingData ->
            pagingData.map {
                // Each EvtalixMissionEntity page item is turned into the domain EvtalixMission
                // before reaching collectors.
                it.toEvtalixMission()
            }
        }
    }

    override fun getMissionsPagingSource(
        accountId: Int,
        profileId: Int,
        filterAndSortState: FilterAndSortState
    ): PagingSource<Int, EvtalixMissionEntity> {
        // Only Ascending picks the ascending query; every other sort order uses the descending
        // one, and sortBy is passed as its string key.
        return when(filterAndSortState.sortState.sortOrder){
            SortState.SortOrder.Ascending -> {
                appDatabase.evtalixMissionDao().getMissionsBySortAsc(
                    accountId = accountId,
                    profileId = profileId,
                    sortBy = filterAndSortState.sortState.sortBy.key
                )
            }
            else -> {
                appDatabase.evtalixMissionDao().getMissionsBySortDesc(
                    accountId = accountId,
                    profileId = profileId,
                    sortBy = filterAndSortState.sortState.sortBy.key
                )
            }
        }
    }

    override suspend fun transitionMissionState(
        missionId: Int?,
        missionUUID: String?,
        state: MissionStateOptions
    ): EditMissionResponseType {
        // With no account data loaded, nothing is read or written and FAILED is returned.
        val accountData  = evtalixAccountRepository.accountData.value
            ?: return EditMissionResponseType.FAILED
        try {
            // A transition already queued for this mission is not queued again
            val existingTransitionEvent = appDatabase.flightSessionEventDao()
                .getMissionTransitionEvent(accountData.accountId, accountData.profileId, missionId, missionUUID)
            if(existingTransitionEvent != null){
                return EditMissionResponseType.FAILED
            } else {
                val gson = Gson()
                // The event payload is the JSON of missionId, missionUUID and target state; either
                // id may be null, and the same ids are also stored as columns for the duplicate
                // lookup above.
                val transitionData =
                    gson.toJson(
                        MissionStateTransitionData(
                            missionId,
                            missionUUID,
                            state
                        )
                    )
                // flightSessionUUID is null because the event belongs to a mission, not a flight
                // session; createdAt is wall-clock milliseconds.
                val newTransitionEvent = FlightSessionEventEntity(
                    accountId = accountData.accountId,
                    profileId = accountData.profileId,
                    flightSessionUUID = null,
                    eventType = FSEventType.MISSION_UPDATE,
                    data = transitionData,
                    missionId = missionId,
                    missionUUID = missionUUID,
                    createdAt = System.currentTimeMillis(),
                )
                appDatabase.flightSessionEventDao().createSessionEvent(newTransitionEvent)
            }
        } catch (e: Exception) {
            Log.d(TAG, "transitionMissionState: Failed to transition mission state: ${e.localizedMessage}")
            return EditMissionResponseType.FAILED
        }

        // Reaching here means the event was stored; a missing account, an existing transition or
        // an exception from the lookup or insert yields FAILED.
        return EditMissionResponseType.SUCCESS
    }

    override suspend fun getMission(missionId: Int, center: Loc?): EvtalixMission? {
        // Account and profile come from the repository, not from the caller, so a mission of
        // another profile is not returned.
        val accountData  = evtalixAccountRepository.accountData.value ?: return null

        try {
            val offlineMission = appDatabase.offlineMissionDao().getMissionById(
                accountId = accountData.accountId, profileId = accountData.profileId, missionId = missionId
            )
            // The offline row is converted to an EvtalixMissionEntity first and then to the domain
            // model; a missing row gives null.
            return offlineMission?.toEvtalixMissionEntity()?.toEvtalixMission()
        } catch (e: Exception) {
            Log.d(TAG, "getMission: Failed to get mission from DB: ${e.localizedMessage}")
        }
        return null
    }

    /**
     * Works like getMission but keyed by UUID, which may be null and is passed to the DAO
     * unchanged.
     */
    suspend fun getMissionByUUID(missionUUID: String?, center: Loc?): EvtalixMission? {
        val accountData  = evtalixAccountRepository.accountData.value ?: return null

        try {
            val offlineMission =
                appDatabase.offlineMissionDao().getMissionByUUID(
                    accountId = accountData.accountId, profileId = accountData.profileId, uuid = missionUUID
                )
            return offlineMission?.toEvtalixMissionEntity()?.toEvtalixMission()
        } catch (e: Exception) {
            Log.d(TAG, "getMission: Failed to get mission from DB: ${e.localizedMessage}")
        }
        return null
    }

    override suspend fun getUserOperator(
        account: Int,
        query: String?
    ): List<EvtalixMissionParticipant> {
        // Returns an empty list for every account and query.
        return emptyList()
    }

    override suspend fun createMission(
        accountId: Int,
        profileId: Int,
        center: Loc?,
        requestBody: EvtalixMissionBody
    ): EvtalixMission? {
        try {

            // The entity uses the accountId and profileId arguments rather than the repository's
            // account data.
            val offlineMission = requestBody.toOfflineMissionEntity(accountId, profileId)
            // Upsert replaces a stored row with the same key instead of failing on a duplicate.
            appDatabase.offlineMissionDao().upsertAll(listOf(offlineMission))

            // The download runs on IO in the service scope, so createMission returns without
            // waiting and its result does not depend on the download.
            coroutineScope.launch(Dispatchers.IO){
                downloadOfflineArea(requestBody)
            }

            // The returned mission is built from the stored entity through the same two mappings
            // used by getMission.
            return offlineMission.toEvtalixMissionEntity().toEvtalixMission()
        } catch (e: Exception){
            Log.d(TAG, "createMission: Failed to create offline mission ${e.localizedMessage}")
        }
        return null
    }

    /**
     * Downloads map tiles around the mission address, with no effect when the address has no
     * usable point.
     */
    internal suspend fun downloadOfflineArea(requestBody: EvtalixMissionBody) {
        val coordinates = requestBody.address?.geometry?.coordinates
        // Only a pair is accepted, read as longitude then latitude: coordinates [13.4, 52.5] give
        // a point at longitude 13.4, latitude 52.5.
        if (coordinates != null && coordinates.size == 2) {
            val point = Point.fromLngLat(coordinates[0], coordinates[1])

            // The tile region id is the mission UUID, the same key deleteOfflineMission passes to
            // deleteArea.
            offlineMapManager.downloadTileStore(
                offlineAreaOptions = OfflineAreaOptions(
                    center = point,
                    tileRegionId = requestBody.uuid,
                    mapType = OfflineMapType.MISSION
                )
            )
        }
    }

    override suspend fun editMission(
        accountId: Int,
        profileId: Int,
        missionId: Int,
        center: Loc?,
        requestBody: EvtalixMissionBody,
        missionWorkflow: Workflow?,
        missionExecutions: List<IWorkflowExecutionStep>?
    ): EditMissionResponse {
        // Edits are not stored; every call gets FAILED with a null body.
        return EditMissionResponse(EditMissionResponseType.FAILED, null)
    }

    suspend fun listMissionsByUser(
        accountId: Int,
        profileId: Int
    ): List<OfflineMissionEntity>? {
        try {
            // Only missions whose sync status is NONE are listed for this account and profile.
            return appDatabase.offlineMissionDao().getOfflineMissionsByUser(
                accountId = accountId,
                profileId = profileId,
                syncStatus = MissionSyncStatusEntity.NONE
            )
        } catch(e: Exception) {
            Log.d(TAG, "listMissionsByUser: Failed to get offline missions for user: " +
                    "${accountId} profile: ${profileId}")
            // A database error returns an empty list, not null, so callers cannot tell it apart
            // from having no missions.
            return emptyList()
        }
    }

    suspend fun deleteOfflineMission(
        accountId: Int,
        profileId: Int,
        uuid: String
    ): Boolean {
        try {
            // The row is deleted before the map area; if deleteArea throws, the row is already
            // gone and false is still returned.
            appDatabase.offlineMissionDao().deleteOfflineMissionByUUID(
                accountId = accountId, profileId = profileId, uuid = uuid
            )
            offlineMapManager.deleteArea(uuid)
        } catch(e: Exception) {
            Log.d(TAG, "deleteOfflineMission: Failed to get delete offline mission " +
                    uuid)
            return false
        }
        // True means both the row deletion and the area deletion returned without an exception.
        return true
    }
}
