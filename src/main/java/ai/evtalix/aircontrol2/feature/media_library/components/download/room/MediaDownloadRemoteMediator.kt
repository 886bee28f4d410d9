/*
 * Fills the download_preview table from files listed in a download directory, so paged reads come
 * from Room. REFRESH fetches page 0, APPEND fetches the page stored in the remote key row for the
 * current filter pair, and PREPEND never loads. Fetched files get sequential ids, then the key and
 * the rows are written in one transaction.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.room

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

@OptIn(ExperimentalPagingApi::class)
class MediaDownloadRemoteMediator(
    internal val appDatabase: AppDatabase,
    private val scopedStorageService: ScopedStorageService,
    private val pageSizeLimit: Int,
    private val mimeFilter: MimeFilter,
    private val dateFilter: DateFilter,
    private val downloadDirectory: String
) : RemoteMediator<Int, DownloadPreviewEntity>() {
    companion object { private const val TAG = "MediaDownloadRemoteMediator" }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DownloadPreviewEntity>
    ): MediatorResult {
        // Remote keys are stored per filter combination
        val query = Pair(mimeFilter, dateFilter).hashCode().toString()

        return try {
            val page = when (loadType) {
                LoadType.REFRESH -> 0

                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }

                LoadType.APPEND -> {
                    val remoteKey = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao().remoteKeyByQuery(query)
                    }
                    // With no stored key for this filter pair, APPEND stops instead of fetching.
                    remoteKey?.nextKey
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val filesList = scopedStorageService.fetchPaginatedFiles(downloadDirectory, page, pageSizeLimit, dateFilter, mimeFilter)
            // New ids continue after the last loaded item, or start at 0 when none is loaded; for
            // example, a last id of 19 gives 20, 21 and so on.
            val lastId = getLastMediaDatabaseId(state) ?: -1
            var newItemId = lastId
            val entities =
                filesList.map {
                    newItemId++
                    DownloadPreviewEntity(
                        id = newItemId,
                        filePath = it.filePath,
                        fileName = it.fileName,
                        createdAt = it.createdAt,
                        startOfDayTimestamp = it.startOfDayTimestamp,
                        videoDuration = it.videoDuration
                    )
                }

            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    // REFRESH removes only this filter pair's key but every preview row, so the
                    // table then holds just the fresh listing.
                    appDatabase.remoteKeyDao().deleteByQuery(query)
                    appDatabase.downloadPreviewDao().clearAll()
                }
                // The next key is the last new id plus 1 (ids 0..19 give 20), or 0 for an empty
                // fetch, and APPEND later passes it as the page.
                val nextKey = entities.lastOrNull()?.id?.plus(1) ?: 0
                appDatabase.remoteKeyDao().insertOrReplace(RemoteKeyEntity(query, nextKey))
                appDatabase.downloadPreviewDao().upsertAll(entities)
            }
            // Every successful load reports the end of pagination.
            MediatorResult.Success(endOfPaginationReached = true)
        } catch (e: Exception) {
            Log.d(TAG, "load: error: ${e.message}")

            // Failures are only logged at debug level and then returned as Error, so Paging can
            // surface or retry them.
            MediatorResult.Error(e)
        }
    }

    /**
     * Returns the id of the last item across the loaded pages, or null when nothing is loaded.
     */
    private fun getLastMediaDatabaseId(
        state: PagingState<Int, DownloadPreviewEntity>
    ): Int? {
        return state.lastItemOrNull()?.id
    }
}
