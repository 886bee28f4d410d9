/*
 * Feeds a Paging 3 list from locally stored offline missions: each load reads a slice from the
 * offline mission DAO in the chosen sort order, filters it by view scope and selected statuses,
 * and writes it into the mission table that the list reads. Paging progress lives in a remote key
 * row labelled with the hash of the filter/sort state. REFRESH restarts at offset 0, APPEND
 * resumes from the stored key, and PREPEND always ends at once. A NONE view permission wipes
 * cached missions and ends paging.
 */
package ai.evtalix.aircontrol2.feature.mission.paging

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.getMissionStatusFromString
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.util.common.models.Loc
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import retrofit2.HttpException
import java.io.IOException

@ExperimentalPagingApi
class OfflineMissionRemoteMediator constructor(
    val appDatabase: AppDatabase,
    val accountId: Int,
    val profileId: Int,
    val center: Loc,
    val pageSizeLimit: Int,
    val filterAndSortState: FilterAndSortState,
    val viewMissionPermission: EvtalixPermissionRoleType?
) : RemoteMediator<Int, EvtalixMissionEntity>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EvtalixMissionEntity>
    ): MediatorResult {
        // Clearing the table, not just stopping, also removes missions cached before the
        // permission became NONE.
        if (viewMissionPermission == EvtalixPermissionRoleType.NONE) {
            appDatabase.evtalixMissionDao().clearAll()
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        // hash filter/sort params to get unique hash for query
        val queryHash = filterAndSortState.hashCode().toString()

        try {
            // pageKey is a row offset, not a page number. If no key row exists for this query
            // hash, APPEND ends paging.
            val pageKey = when (loadType) {
                LoadType.REFRESH -> 0
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> appDatabase.withTransaction {
                    appDatabase.remoteKeyDao().remoteKeyByQuery(queryHash)
                }?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }

            // This holds the size before the view-scope filter, so the offset moves by rows
            // actually read. For example, 20 rows read with 5 kept moves nextKey from 0 to 20.
            var rawCount = 0
            val missionsResponse = try {
                // The two branches differ only in the DAO method. A mission is kept when the
                // option is ALL, the profile is a participant, or the profile created it.
                if (filterAndSortState.sortState.sortOrder == SortState.SortOrder.Ascending) {
                    appDatabase.offlineMissionDao()
                        .getMissionsSourceOfflineAsc(
                            accountId,
                            profileId,
                            filterAndSortState.sortState.sortBy.key,
                            pageKey,
                            pageSizeLimit
                        ).also { rawCount = it.size }.filter { mission ->
                            filterAndSortState.missionViewState.option == MissionViewStateOptions.ALL ||
                                    mission.missionParticipants.any { it.user_id == profileId } ||
                                    mission.createdBy == profileId
                        }
                } else {
                    appDatabase.offlineMissionDao()
                        .getMissionsSourceOfflineDesc(
                            accountId,
                            profileId,
                            filterAndSortState.sortState.sortBy.key,
                            pageKey,
                            pageSizeLimit
                        ).also { rawCount = it.size }.filter { mission ->
                            filterAndSortState.missionViewState.option == MissionViewStateOptions.ALL ||
                                    mission.missionParticipants.any { it.user_id == profileId } ||
                                    mission.createdBy == profileId
                        }
                }
            } catch (e: Exception) {
                // Any exception from the DAO read becomes a generic Error result and never reaches
                // the outer catch blocks.
                null
            } ?: return MediatorResult.Error(Throwable("Failed to get missions."))

            // One transaction keeps the key and the mission rows in step. On REFRESH, the old key
            // and all missions are removed first, so rows from an earlier filter do not remain.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    appDatabase.remoteKeyDao().deleteByQuery(queryHash)
                    appDatabase.evtalixMissionDao().clearAll()
                }
                appDatabase.remoteKeyDao().insertOrReplace(
                    RemoteKeyEntity(
                        label = queryHash,
                        nextKey = pageKey + rawCount
                    )
                )

                // Only statuses of selected filter states survive. If none are selected, no
                // missions are written, but nextKey still advances.
                val selectedMissionStatuses = filterAndSortState.filterStates
                    .filter { filterState -> filterState.selected }
                    .map { selectedState ->
                        getMissionStatusFromString(selectedState.name)
                    }

                val missionEntities = missionsResponse
                    .map { it.toEvtalixMissionEntity() }
                    .filter { missionEntity ->
                        selectedMissionStatuses.contains(getMissionStatusFromString(missionEntity.status?.name))
                    }

                appDatabase.evtalixMissionDao().upsertAll(missionEntities)
            }

            // Paging stops only on a read of zero rows, so a short nonzero slice leads to one more
            // APPEND that comes back empty.
            return MediatorResult.Success(
                endOfPaginationReached = rawCount == 0
            )
        } catch (e: IOException) {
            Log.d(TAG, "IO Error: ${e.stackTrace}}")
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            Log.d(TAG, "HTTP Error: ${e.stackTrace}}")
            return MediatorResult.Error(e)
        }
    }

    companion object {
        /**
         * This is the log tag for both error branches above.
         */
        const val TAG = "EvtalixMissionRemoteMedia"
    }
}
