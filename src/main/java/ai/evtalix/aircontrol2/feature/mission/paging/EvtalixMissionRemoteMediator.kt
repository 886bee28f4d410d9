/*
 * Loads missions page by page from the API into the Room cache so that a paging source reading
 * that cache can display them. Paging calls load with a load type. A refresh fetches page 1 and
 * replaces the cached missions. An append reads the next page number that an earlier load saved in
 * the remote key table under a hash of the current filter and sort state. When the view permission
 * is NONE, nothing is fetched and the cache is emptied instead.
 */
package ai.evtalix.aircontrol2.feature.mission.paging

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.util.Log

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import retrofit2.HttpException

/**
 * Cached missions fetched from the API
 */
@OptIn(ExperimentalPagingApi::class)
class EvtalixMissionRemoteMediator constructor(
    val missionApiService: EvtalixApiService,
    val appDatabase: AppDatabase,
    val sharedPreferences: SharedPreferencesHelper,
    val accountId: Int,
    val profileId: Int,
    val token: String,
    val center: Loc,
    val pageSizeLimit: Int,
    val filterAndSortState: FilterAndSortState,
    val offlineMapManager: OfflineMapManager,
    val viewMissionPermission: EvtalixPermissionRoleType?
) : RemoteMediator<Int, EvtalixMissionEntity>() {

    companion object {
        const val TAG = "EvtalixMissionRemoteMedia"
        const val DELETE_MISSION_THRESHOLD = 7 * 24 * 60 * 60
    }

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EvtalixMissionEntity>
    ): MediatorResult {
        // These writes change the shared filter state object. They happen before the hash below is
        // taken, so any part of hashCode that covers these fields uses this mediator's ids.
        filterAndSortState.accountId = accountId
        filterAndSortState.profileId = profileId
        // Only NONE skips the fetch. A null permission still goes to the API.
        if (viewMissionPermission != EvtalixPermissionRoleType.NONE) {
            // The remote key is stored per filter/sort combination
            val filterAndSortHash = filterAndSortState.hashCode().toString()
            try {
                // A refresh always restarts at page 1. Prepend ends at once because pages only
                // grow forward. Append continues from the stored key, and a missing row or null
                // nextKey means the last page was already loaded.
                val loadKey = when (loadType) {
                    LoadType.REFRESH -> {
                        1
                    }
                    LoadType.PREPEND -> {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    LoadType.APPEND -> {
                        val remoteKey = appDatabase.withTransaction {
                            appDatabase.remoteKeyDao().remoteKeyByQuery(filterAndSortHash)
                        }
                        if (remoteKey == null || remoteKey.nextKey == null) {
                            return MediatorResult.Success(endOfPaginationReached = true)
                        } else {
                            remoteKey.nextKey
                        }
                    }
                }
                val auth = "Bearer $token"

                val loc: String = center.toLatLngString()

                val sortBy = filterAndSortState.sortState.sortBy.key
                val sortOrder = filterAndSortState.sortState.sortOrder.key

                // The owner filter is sent only in the OWN view. Otherwise it is null, so the
                // request has no owner restriction.
                val missionsFilter =
                    if (filterAndSortState.missionViewState.option == MissionViewStateOptions.OWN) {
                        profileId
                    } else {
                        null
                    }
                // Selected filter names are uppercased and sent as the status list. With nothing
                // selected, an empty list is sent.
                val tags = filterAndSortState.filterStates
                    .filter { value -> value.selected }
                    .map { value -> value.name.uppercase() }

                val search: String? = null

                val response = missionApiService.getMissionList(
                    accountId,
                    center = loc,
                    orderBy = sortBy,
                    order = sortOrder,
                    ownerId = missionsFilter,
                    status = tags,
                    search = search,
                    page = loadKey,
                    pageLength = pageSizeLimit,
                    authHeader = auth
                )

                // A null response, a non-success status and a missing data body all end in the
                // same generic error result.
                if (response == null) {
                    return MediatorResult.Error(Throwable("Failed to get missions."))
                }

                if (!response.isSuccessful) {
                    return MediatorResult.Error(Throwable("Failed to get missions."))
                }

                val missions = response.body()?.data
                val meta = response.body()?.meta


                if (missions == null) {
                    return MediatorResult.Error(Throwable("Failed to get missions."))
                } else {
                    // Running the whole write in one transaction means a refresh never leaves the
                    // cache cleared without the new page and key.
                    appDatabase.withTransaction {
                        // A refresh deletes only this hash's key, but it clears every cached
                        // mission, whatever filter they were loaded under.
                        if (loadType == LoadType.REFRESH) {
                            appDatabase.remoteKeyDao().deleteByQuery(filterAndSortHash)
                            appDatabase.evtalixMissionDao().clearAll()
                        }
                        val nextKey = meta?.page?.let { page ->
                            page.current_page + 1
                        }

                        // For example, current_page 3 and last_page 5 store key 4, while 5 and 5
                        // store null. If meta or page is absent, both values are null and compare
                        // equal, so null is stored.
                        val currentPage = meta?.page?.current_page
                        val lastPage = meta?.page?.last_page
                        val nextPage = if (currentPage == lastPage) {
                            null
                        } else {
                            nextKey
                        }

                        appDatabase.remoteKeyDao().insertOrReplace(
                            RemoteKeyEntity(
                                label = filterAndSortHash,
                                nextKey = nextPage
                            )
                        )
                        // Any DTO for which the mapper returns null is dropped and not saved.
                        val entities: List<EvtalixMissionEntity> = missions.mapNotNull { missionDTO ->
                            missionDTO.toEvtalixMissionEntity(profileId = profileId)
                        }

                        appDatabase.evtalixMissionDao().upsertAll(entities)

                    }
                    // The end is judged only by an empty page. A full last page reports false, and
                    // the next append then stops on the null key stored above.
                    return MediatorResult.Success(
                        endOfPaginationReached = missions.isEmpty()
                    )
                }

            } catch (exception: IOException) {
                // Only IO and HTTP exceptions become error results here. Any other exception
                // leaves load uncaught.
                Log.d(TAG, "IO Error: ${exception.stackTrace}}")
                return MediatorResult.Error(exception)

            } catch (exception: HttpException) {

                Log.d(TAG, "HTTP Error: ${exception.stackTrace}}")
                return MediatorResult.Error(exception)
            }
        } else {
            // Without permission to view missions, the cache is emptied so no previously fetched
            // missions remain visible, and paging is told there is nothing more to load.
            appDatabase.evtalixMissionDao().clearAll()
            return MediatorResult.Success(endOfPaginationReached = true)
        }
    }
}
