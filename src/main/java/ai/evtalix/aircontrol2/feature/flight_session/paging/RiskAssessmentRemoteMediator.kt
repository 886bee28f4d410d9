/*
 * Fetches risk assessment tasks from the API page by page and stores them in Room, where a Paging
 * source can read them from the local table. Each load picks a page number. Refresh starts at page
 * 1, prepend always stops, and append reads the next page from a remote-key row stored under a
 * fixed query string. The fetched items and the next key are written in one transaction. On
 * refresh, that transaction first deletes the key row and clears the task table.
 */
package ai.evtalix.aircontrol2.feature.flight_session.paging

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toRiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskEntity
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class RiskAssessmentRemoteMediator(
    val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    private val accountId: Int,
    private val token: String,
) : RemoteMediator<Int, RiskAssessmentTaskEntity>() {

    companion object {
        /**
         * Log tag used by both catch blocks below.
         */
        private const val TAG = "ChecklistRemoteMediator"
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RiskAssessmentTaskEntity>
    ): MediatorResult {
        return try {
            // This fixed key links the remote-key read in the APPEND branch with the delete and
            // insert in the transaction, so all of them must use the same string.
            val queryString = "riskAssessmentPagination"
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                // Paging only moves forward from page 1, so there is never anything to load before
                // the first page.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // A missing key row or a null nextKey both end paging here without making a
                    // network call.
                    val remoteKey = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao().remoteKeyByQuery(queryString)
                    }
                    // End Of Pagination Reached
                    remoteKey?.nextKey
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response = apiService.getRiskAssessments(accountId, "Bearer $token", page = loadKey)

            if (response.isSuccessful) {
                val mData = response.body()?.data
                    ?: return MediatorResult.Error(Throwable("Failed to get risk assessments."))
                val meta = response.body()?.meta

                // Save the next key and the loaded items
                appDatabase.withTransaction {
                    // If the REFRESH LoadType then clear the database
                    if (loadType == LoadType.REFRESH) {
                        // Because the deletes run in the same transaction as the inserts, the
                        // refresh commits the cleared and reloaded table together.
                        appDatabase.remoteKeyDao().deleteByQuery(queryString)
                        appDatabase.evtalixRiskAssessmentDao().clearAll()
                    }

                    //Calculate the next key
                    val currentPage = meta?.page?.current_page
                    val lastPage = meta?.page?.last_page
                    //Next Key
                    val nextKey = if (currentPage == lastPage) null else currentPage?.plus(1)
                    //Save the next key along with the query to the room
                    appDatabase.remoteKeyDao().insertOrReplace(RemoteKeyEntity(queryString, nextKey))
                    //Add the current data to the database
                    val posts = mData.map {
                        it.toRiskAssessmentTaskEntity()
                    }
                    appDatabase.evtalixRiskAssessmentDao().upsertAll(posts)
                }
                // A last page that still has items reports that paging has not ended, but its
                // stored null key stops the next append.
                return MediatorResult.Success(endOfPaginationReached = mData.isEmpty())
            } else {
                return MediatorResult.Error(Throwable("Failed to get risk assessments."))
            }
        } catch (e: IOException) {
            Log.d(TAG, "IO Error: " + e.stackTrace + "}")
            // Network and HTTP failures are returned as an error result instead of being thrown.
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            Log.d(TAG, "HTTP Error: "+ e.stackTrace + "}")
            MediatorResult.Error(e)
        }
    }

}
