/*
 * Builds a paged, filtered list of downloaded media for a grid, with a date header above each new
 * day, and deletes downloads. Room supplies the pages, and a remote mediator fills Room from the
 * download directory using the chosen filters. refreshMediaList turns the filter selections into
 * enums. On a background scope it then builds a Pager flow, caches it, maps items to grid content
 * with headers, and publishes the result through downloadListFlow. Deletion removes files first,
 * then only the database rows for paths the storage service reports as deleted.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.MediaDownloadRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private const val DOWNLOADS_PAGE_SIZE = 40

class DownloadFolderRepositoryImp(
    private val appDatabase: AppDatabase,
    private val scopedStorageService: ScopedStorageService,
) : DownloadFolderRepository {


    /**
     * The SupervisorJob stops one failed launch from cancelling the scope, so later refreshes and
     * selection emits still run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds a flow of paging flows and starts with an empty flow, so collectors have a value
     * before the first refresh. Each refresh replaces the whole inner flow.
     */
    override val downloadListFlow = MutableStateFlow<Flow<PagingData<GridContent<DownloadPreviewEntity>>>>(flowOf())

    override val selectedPreview = MutableStateFlow<DownloadPreviewEntity?>(null)

    override fun refreshMediaList(downloadDirectory: String, filters: List<MediaFilterParameters>) {
        // valueOf throws if the upper-cased selection matches no enum name, and that failure
        // happens inside this coroutine. For the date filter, dashes become underscores first, so
        // "a-b" is looked up as "A_B".
        coroutineScope.launch {
            //Media type filter
            val mimeFilter = MimeFilter.valueOf(filters.find { it.type == MediaFilterType.MEDIA_TYPE }?.selected?.uppercase() ?: (MimeFilter.ALL).value.uppercase())
            //Date filter
            val dateFilter = DateFilter.valueOf((filters.find { it.type == MediaFilterType.DATE }?.selected ?: DateFilter.NEW_OLD.value).uppercase().replace("-", "_"))

            getMediaPaging(
                mimeFilter = mimeFilter,
                dateFilter = dateFilter,
                downloadDirectory = downloadDirectory
            )
        }
    }

    override suspend fun deleteDownloads(list: List<DownloadPreviewEntity>): Boolean {
        // Entries with a null filePath are dropped here, so they still count toward list.size but
        // can never appear in deletedPaths.
        val deletedPaths =
            scopedStorageService.deleteFiles(list.mapNotNull { download -> download.filePath })

        // Only paths the service reports as deleted lose their rows, so a file that failed to
        // delete keeps its database entry.
        deletedPaths.forEach {
            appDatabase.downloadPreviewDao().deleteDownloadByPath(it)
        }

        // True only when every entry was deleted; for example, three entries with two deleted
        // paths return false.
        return deletedPaths.size == list.size
    }

    override fun setSelectedPreview(downloadEntity: DownloadPreviewEntity?) {
        // Launched so that non-suspending callers can update the selection.
        coroutineScope.launch { selectedPreview.emit(downloadEntity) }
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getDownloadListFlow(
        downloadDirectory: String,
        mimeFilter: MimeFilter,
        dateFilter: DateFilter,
    ): Flow<PagingData<DownloadPreviewEntity>> {
        // A factory rather than a single instance, because Paging needs a fresh PagingSource after
        // each invalidation.
        val pagingSourceFactory = { getMediaListPagingSource() }

        return Pager(
            config = PagingConfig(pageSize = DOWNLOADS_PAGE_SIZE, enablePlaceholders = true),
            initialKey = 1,
            remoteMediator = MediaDownloadRemoteMediator(
                appDatabase = appDatabase,
                scopedStorageService = scopedStorageService,
                pageSizeLimit = DOWNLOADS_PAGE_SIZE,
                mimeFilter = mimeFilter,
                dateFilter = dateFilter,
                downloadDirectory = downloadDirectory
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    private fun getMediaListPagingSource(): PagingSource<Int, DownloadPreviewEntity> = appDatabase.downloadPreviewDao().getDownloads()

    private suspend fun getMediaPaging(
        mimeFilter: MimeFilter,
        dateFilter: DateFilter,
        downloadDirectory: String,
    ) {

        // cachedIn keeps loaded pages in the repository scope, so the mapping below and later
        // collectors reuse them instead of reloading.
        val flow = getDownloadListFlow(
            downloadDirectory = downloadDirectory,
            mimeFilter = mimeFilter,
            dateFilter = dateFilter
        ).cachedIn(coroutineScope)

        downloadListFlow.emit(
            flow.map { pagingData ->
                pagingData
                    .map { media -> GridContent.Content(media.id, media) }
                    .insertSeparators { before: GridContent.Content<DownloadPreviewEntity>?, after: GridContent.Content<DownloadPreviewEntity>? ->
                        when {
                            // Returning null after the last item means no trailing header is
                            // added.
                            after == null -> {
                                null
                            }
                            // The first item always gets a header for its day.
                            before == null -> {
                                GridContent.Header(after.data.startOfDayTimestamp)
                            }
                            // For day timestamps 1000, 1000, 2000, headers go before the first
                            // item and between the second and third.
                            after.data.startOfDayTimestamp != before.data.startOfDayTimestamp -> {
                                GridContent.Header(after.data.startOfDayTimestamp)
                            }
                            else -> {
                                null
                            }
                        }
                    }
            }
        )
    }
}
