/*
 * Supplies the media album screen with paged media grouped by day, read from the local database
 * while a remote mediator fills it from the aircraft, and passes delete, download, preview and
 * cancel requests to AircraftMediaService. refreshMediaList turns the filter strings into enums.
 * getMediaPaging then builds a Pager, caches its flow in the repository scope, wraps the items as
 * grid content with day headers, and publishes the result through mediaListFlow. Collectors must
 * therefore switch to each new inner flow. The selected thumbnail and download progress are shared
 * state flows written from coroutines on the IO scope.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaAlbumRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.services.aircraft.AircraftDownloadParams
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.content.Context
import android.net.Uri

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MediaAlbumRepositoryImp(
    private val context: Context,
    private val appDatabase: AppDatabase,
    val aircraftMediaService: AircraftMediaService,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : MediaAlbumRepository {

    /**
     * With SupervisorJob, one failing launched job does not cancel the scope or its other jobs,
     * and every launch here runs on the IO dispatcher.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds a flow of flows. It starts as an empty flow, so collectors see no pages until the
     * first refresh, and each refresh replaces the inner flow.
     */
    override val mediaListFlow = MutableStateFlow<Flow<PagingData<GridContent<MediaPreviewEntity>>>>(flowOf())

    override val selectedThumbnail = MutableStateFlow<MediaPreviewEntity?>(null)

    override val downloadProgress = MutableStateFlow<MediaDownloadProgress?>(null)

    /**
     * Preview pulls go through this queue rather than through coroutineScope.
     */
    private val pullPreviewQueue = WorkerQueue(true)

    companion object {
        const val MEDIA_THUMBNAIL_FOLDER = "media_thumbnails"
        private const val TAG = "MediaLibraryRepositoryImp"
    }

    override fun refreshMediaList(filters: List<MediaFilterParameters>, startIndex: Int?, folderIndex: Int?) {
        coroutineScope.launch {
            // A missing filter falls back to MimeFilter.ALL.value. The uppercased string must
            // match an enum constant name, or valueOf throws inside this coroutine and no new list
            // is published.
            val mimeFilter = (filters.find { it.type == MediaFilterType.MEDIA_TYPE }?.selected ?: MimeFilter.ALL.value).uppercase()
            val mediaFilter =
                MimeFilter.valueOf(mimeFilter)
            val dateFilter = (filters.find { it.type == MediaFilterType.DATE }?.selected ?: DateFilter.NEW_OLD.value).uppercase()
            // Hyphens become underscores so a value such as "new-old" resolves to NEW_OLD.
            val dateFilterParam =
                DateFilter.valueOf(dateFilter.replace("-", "_"))

            getMediaPaging(mediaFilter, dateFilterParam, folderIndex, startIndex)
        }
    }

    override fun pullPreview(entityId: Int, fileIndex: Int, onFinish: (String?) -> Unit) {
        pullPreviewQueue.submit {
            // The target path depends only on fileIndex, so pulls of the same file share one path.
            // onFinish receives the nullable string that pullImagePreview returns.
            val path = "${context.filesDir}/$MEDIA_THUMBNAIL_FOLDER/preview-${fileIndex}"
            val result = aircraftMediaService.pullImagePreview(fileIndex, path)
            onFinish(result)
        }
    }

    /**
     * StateFlow drops an emission equal to the current value, so selecting the same entity twice
     * notifies collectors only once.
     */
    override fun setSelectedThumbnail(mediaPreviewEntity: MediaPreviewEntity?) {
        coroutineScope.launch {
            selectedThumbnail.emit(mediaPreviewEntity)
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getMediaListFlow(
        mediaFilter: MimeFilter,
        dateFilterParam: DateFilter,
        folderIndex: Int?,
        startIndex: Int?
    ): Flow<PagingData<MediaPreviewEntity>> {

        // Pager calls this factory each time it needs a fresh PagingSource, for example after the
        // database invalidates the previous one.
        val pagingSourceFactory = { getMediaListPagingSource() }

        // The page size of 40 matches pageSizeLimit given to the mediator, so each remote fetch
        // fills one page. Keys start at 1 for the Room paging source.
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                enablePlaceholders = true
            ),
            initialKey = 1,
            remoteMediator = MediaAlbumRemoteMediator(
                appDatabase = appDatabase,
                aircraftMediaService = aircraftMediaService,
                pageSizeLimit = 40,
                mimeFilter = mediaFilter,
                dateFilter = dateFilterParam,
                folderIndex = folderIndex,
                startIndex = startIndex
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    private fun getMediaListPagingSource(): PagingSource<Int, MediaPreviewEntity> {
        return appDatabase.mediaAlbumDao().getMediaList()
    }


    internal suspend fun getMediaPaging(
        mediaFilter: MimeFilter,
        dateFilterParam: DateFilter,
        folderIndex: Int?,
        startIndex: Int?
    ) {
        // Caching happens before the mapping steps, so the paged data is shared within
        // coroutineScope, while each collector reruns the wrapping and header insertion.
        getMediaListFlow(mediaFilter, dateFilterParam, folderIndex, startIndex)
            .cachedIn(coroutineScope)
            .let { flow ->
                mediaListFlow.emit(flow
                    .map {
                        it.map {
                            GridContent.Content(it.id, it)
                        }
                    }
                    .map { paging ->
                        paging.insertSeparators { before, after ->
                            when {
                                // A null after marks the end of the list, so no trailing header is
                                // added. Items dated A, A, B become Header(A), A, A, Header(B), B.
                                after == null -> null
                                before == null -> GridContent.Header(after.data.startOfDayTimestamp)
                                after.data.startOfDayTimestamp != before.data.startOfDayTimestamp -> GridContent.Header(after.data.startOfDayTimestamp)
                                else -> null
                            }
                        }
                    }
                )
            }
    }

    override suspend fun deleteMedia(entities: List<MediaPreviewEntity>): Boolean {
        val dao = appDatabase.mediaAlbumDao()
        // The stored albums are read before deleting so each one's remaining files can be computed
        // afterwards.
        val selectedAlbums = dao.selectMediaAlbumsByIds(entities.map { it.id })

        // An entity can hold several files, and all their indexes are sent to the aircraft in one
        // call.
        val fileIndexesToDelete = entities.map { it.files.map { it.fileIndex } }.flatten()

        val result = aircraftMediaService.deleteMedia(fileIndexesToDelete)

        // The database changes only when the aircraft reports success, and the boolean result is
        // returned either way.
        if (result) {
            entities.forEach { entity ->
                val entitySource =  selectedAlbums.find { it.id == entity.id }

                // If the album is not in the database, the list is empty and the album row is
                // deleted. For an album with files 3, 4 and 5 where the entity lists 3 and 4, only
                // file 5 is kept.
                val updatedFiles = entitySource?.files?.filter { albumFile ->
                    entity.files.none { it.fileIndex == albumFile.fileIndex }
                }.orEmpty()

                if (updatedFiles.isEmpty()) {
                    dao.deleteMediaAlbumById(entity.id)
                } else {
                    dao.setMediaPreviewFiles(entity.id, updatedFiles)
                }
            }
        }
        return result
    }

    override fun downloadMedia(uri: Uri, entities: List<MediaPreviewEntity>) {
        coroutineScope.launch {
            // initial value
            downloadProgress.value = MediaDownloadProgress(uri.toString(), 0.0F, false)

            val downloadParams = entities.map { entity ->
                entity.files.map {
                    AircraftDownloadParams(
                        it.fileIndex,
                        it.fileName,
                        it.fileType
                    )
                }
            }.flatten()

            // Each progress callback launches its own coroutine, which copies the current value
            // with the new fraction. Nothing is emitted while the value is null.
            val failedDownloads = aircraftMediaService.downloadMedia(downloadParams, uri) { progress ->
                coroutineScope.launch {
                    val currentProgress = downloadProgress.value
                    downloadProgress.emit(currentProgress?.copy(progress = progress))
                }
            }

            val currentProgress = downloadProgress.value
            // After a failed download with progress present, the state stays visible with error
            // set. In every other case it is cleared to null.
            if (failedDownloads.isNotEmpty() && currentProgress != null) {
                downloadProgress.emit(currentProgress.copy(error = true))
            } else {
                downloadProgress.emit(null)
            }
        }
    }

    override fun setDownloadProgress(progress: MediaDownloadProgress?) {
        coroutineScope.launch {
            downloadProgress.emit(progress)
        }
    }

    override fun cancelDownload() {
        coroutineScope.launch {
            // Cancellation is delegated to the service from the IO scope, and this call does not
            // touch downloadProgress.
            aircraftMediaService.cancelDownload()
        }
    }
}
