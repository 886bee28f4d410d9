/*
 * Fetches the account's checklists from the API one page at a time and caches them in Room, where
 * a paging source over ChecklistTaskEntity can read them. A refresh starts at page 1 and clears
 * both the cached tasks and the remote key for this query. Appends read the next page number from
 * that remote key. Prepend never fetches. Each page's tasks and its next key are written together
 * in one transaction.
 */
package ai.evtalix.aircontrol2.feature.flight_session.paging

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toChecklistTaskEntity
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskEntity

import android.util.Log

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import java.io.IOException

import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class ChecklistRemoteMediator(
    private val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    private val accountId: Int,
    private val token: String
) : RemoteMediator<Int, ChecklistTaskEntity>() {
    companion object {
        private const val TAG = "ChecklistRemoteMediator"
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChecklistTaskEntity>
    ): MediatorResult {
        // This string keys the single remote-key row that refresh writes and append reads.
        val query = "checklistPagination"
        try {
            val pageKey = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao().remoteKeyByQuery(query)
                    }
                    // If there is no key row, or its next key is null, pagination ends without a
                    // network call.
                    remoteKey?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response = apiService.getChecklists(accountId, "Bearer $token", page = pageKey)
            if (!response.isSuccessful) {
                return MediatorResult.Error(Throwable("Failed to get checklists."))
            }

            val wrapper = response.body()
            val dtoChecklists = wrapper?.data ?: return MediatorResult.Error(Throwable("Failed to get checklists."))
            val meta = wrapper.meta
            // The clear, the key write and the insert share one transaction, so readers never see
            // the tasks cleared without the new key, or the reverse.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    appDatabase.remoteKeyDao().deleteByQuery(query)
                    appDatabase.evtalixChecklistDao().clearAll()
                }
                // No next key once the last page has been loaded
                val current = meta?.page?.current_page
                val last = meta?.page?.last_page
                // With current_page 2 and last_page 5, nextKey is 3. With current_page 5 and
                // last_page 5, it is null. If meta is missing, both values are null and equal, so
                // nextKey is null.
                val nextKey = if (current != last) current?.plus(1) else null
                appDatabase.remoteKeyDao().insertOrReplace(
                    RemoteKeyEntity(query, nextKey)
                )
                val entities = dtoChecklists.map { it.toChecklistTaskEntity() }
                appDatabase.evtalixChecklistDao().upsertAll(entities)
            }
            // The end is reported only when a page comes back empty. A non-empty last page returns
            // false, and the next append stops on the null key.
            return MediatorResult.Success(endOfPaginationReached = dtoChecklists.isEmpty())
        } catch (e: IOException) {
            Log.d(TAG, "IO Error: ${e.stackTrace}}")
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            Log.d(TAG, "HTTP Error: ${e.stackTrace}}")
            return MediatorResult.Error(e)
        }
    }
}
