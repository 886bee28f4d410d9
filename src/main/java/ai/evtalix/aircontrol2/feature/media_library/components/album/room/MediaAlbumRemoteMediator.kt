/*
 * Pages media previews from the aircraft into the local Room cache for the Paging library. Each
 * load picks an offset from the load type and fetches one page through aircraftMediaService. It
 * numbers the fetched items after the last loaded id, then writes them and the next offset in one
 * transaction. Progress is kept as a remote key row labelled by the hash of the mime and date
 * filters. A refresh wipes that key and the whole media table first, and prepends never fetch.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.room

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

@OptIn(ExperimentalPagingApi::class)
class MediaAlbumRemoteMediator(
    internal val appDatabase: AppDatabase,
    private val aircraftMediaService: AircraftMediaService,
    private val pageSizeLimit: Int,
    private val mimeFilter: MimeFilter,
    private val dateFilter: DateFilter,
    private val folderIndex: Int?,
    private val startIndex: Int?
) : RemoteMediator<Int, MediaPreviewEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MediaPreviewEntity>
    ): MediatorResult {
        try {
            // Remote keys are stored per filter combination
            val loadKey = Pair(mimeFilter, dateFilter).hashCode().toString()
            // Refresh starts at startIndex and append resumes from the stored nextKey. A stored 0
            // means start over, so nextKey 0 with startIndex 5 fetches from 5.
            val offset = when (loadType) {
                LoadType.REFRESH -> startIndex
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> {
                    val remoteKey = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao().remoteKeyByQuery(loadKey)
                    }

                    // A missing key row or a null nextKey ends appending without calling the
                    // aircraft.
                    if (remoteKey == null || remoteKey.nextKey == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }

                    if (remoteKey.nextKey == 0) {
                        startIndex
                    } else {
                        remoteKey.nextKey
                    }
                }
            }

            val (nextIndex, remoteMedia) = aircraftMediaService.getImageThumbnails(
                lastIndex = offset,
                mimeFilter = mimeFilter,
                orderFilter = dateFilter,
                limit = pageSizeLimit,
                directoryIndex = folderIndex,
                isFirstPull = loadType == LoadType.REFRESH
            )
            // Ids continue after the last loaded item. If that id is 39, three new items get 40,
            // 41 and 42; with nothing loaded they start at 0.
            var lastMediaDatabaseId = getLastMediaDatabaseId(state) ?: -1
            val mediaToCache = remoteMedia.map { response ->
                lastMediaDatabaseId += 1
                MediaPreviewEntity(
                    id = lastMediaDatabaseId,
                    createdAt = response.createdAt,
                    startOfDayTimestamp = response.startOfDayTimestamp,
                    thumbnailPath = response.thumbnailPath,
                    files = response.photoStack,
                    videoDuration = response.videoDuration
                )
            }

            // Clearing, the key write and the insert share one transaction, so the cached rows and
            // the stored offset always change together.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    appDatabase.remoteKeyDao().deleteByQuery(loadKey)
                    appDatabase.mediaAlbumDao().clearAll()
                }
                appDatabase.remoteKeyDao().insertOrReplace(
                    RemoteKeyEntity(
                        label = loadKey,
                        nextKey = nextIndex
                    )
                )
                appDatabase.mediaAlbumDao().upsertAll(mediaToCache)
            }
            // Only an empty page ends pagination. A later append stops early instead when the
            // stored nextIndex is null.
            return MediatorResult.Success(
                endOfPaginationReached = mediaToCache.isEmpty()
            )
        } catch (e: Exception) {
            // Any exception is logged and handed to Paging as an error result rather than thrown.
            Log.d(TAG, "load: error: ${e.message}")
            return MediatorResult.Error(e)
        }
    }

    private fun getFirstMediaDatabaseId(
        state: PagingState<Int, MediaPreviewEntity>
    ): Int? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data
            ?.firstOrNull()
            ?.id
    }

    /**
     * Null when no loaded page holds an item, which makes the new ids start at 0.
     */
    private fun getLastMediaDatabaseId(
        state: PagingState<Int, MediaPreviewEntity>
    ): Int? {
        return state.lastItemOrNull()?.id
    }

    companion object {
        private const val TAG = "MediaRemoteMediator"
    }
}
