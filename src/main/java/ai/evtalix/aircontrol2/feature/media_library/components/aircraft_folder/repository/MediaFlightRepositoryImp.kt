/*
 * Exposes flight media from the aircraft as a paged grid with date headers, and deletes or
 * downloads that media through AircraftMediaService. A refresh builds a Pager in which
 * MediaFlightRemoteMediator fills the Room database and the DAO's paging source reads it back. The
 * resulting flow is published through flightMediaFlow. Downloads run on the repository's own IO
 * scope and report into the downloadProgress state, which callers can also set or clear.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import ai.evtalix.aircontrol2.services.aircraft.AircraftDownloadParams
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService

import android.net.Uri

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class MediaFlightRepositoryImp(
    private val appDatabase: AppDatabase,
    private val aircraftMediaService: AircraftMediaService
) : MediaFlightRepository {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the other jobs started in this
     * scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Starts as an empty flow, and each refresh replaces it with a newly built paging flow.
     */
    override val flightMediaFlow: MutableStateFlow<Flow<PagingData<GridContent<MediaFlightEntity>>>> =
        MutableStateFlow(flowOf())

    /**
     * Null means no download state is shown, while a value carries the destination, the fraction
     * done and the error flag.
     */
    override val downloadProgress: MutableStateFlow<MediaDownloadProgress?> = MutableStateFlow(null)

    override fun refreshMediaList(filters: List<MediaFilterParameters>) {
        coroutineScope.launch {
            val dateParameters = filters.firstOrNull { it.type == MediaFilterType.DATE }
            // The selected text is uppercased and its dashes become underscores, so "x-y" is
            // looked up as the constant X_Y. With no DATE filter, NEW_OLD's own value is used.
            val dateFilter = DateFilter.valueOf(
                (dateParameters?.selected ?: DateFilter.NEW_OLD.value).uppercase(Locale.ROOT)
                    .replace("-", "_")
            )
            getMediaPaging(dateFilter)
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    fun getFlightMediaFlow(dateFilter: DateFilter): Flow<PagingData<MediaFlightEntity>> {
        val pageSize = 40
        // The page size is passed to both the PagingConfig and the mediator so that remote fetches
        // and local pages are the same size.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                enablePlaceholders = true
            ),
            initialKey = 1,
            remoteMediator = MediaFlightRemoteMediator(
                appDatabase,
                aircraftMediaService,
                pageSize,
                dateFilter
            ),
            pagingSourceFactory = { getMediaFlightPagingSource() }
        ).flow
    }
    /**
     * Pager calls this on every invalidation, so each call asks the DAO for a new source.
     */
    private fun getMediaFlightPagingSource(): PagingSource<Int, MediaFlightEntity> {
        return appDatabase.mediaFlightDao().getMediaFlight()
    }
    companion object {
        private const val TAG = "MediaFlightRepositoryIm"
    }

    /**
     * cachedIn is applied to the raw entity stream, so the mapping and separators below are
     * recomputed for each collector.
     */
    private suspend fun getMediaPaging(dateFilter: DateFilter) {
        val pagingData =
            getFlightMediaFlow(dateFilter).cachedIn(coroutineScope).map { mediaFlights ->
                mediaFlights.map {
                    GridContent.Content(
                        id = it.id,
                        data = it
                    )
                }.insertSeparators { before: GridContent.Content<MediaFlightEntity>?, after: GridContent.Content<MediaFlightEntity>? ->
                    // A date header goes before the first flight and wherever the flight date changes
                    when {
                        // No header is added after the last item.
                        after == null -> null
                        // For flights dated A, A, B the list becomes Header(A), A, A, Header(B),
                        // B.
                        before == null -> GridContent.Header(after.data.startOfFlightDate)
                        after.data.startOfFlightDate != before.data.startOfFlightDate -> {
                            GridContent.Header(after.data.startOfFlightDate)
                        }

                        else -> null
                    }
                }
            }
        flightMediaFlow.emit(pagingData)
    }

    override suspend fun deleteMedia(entities: List<MediaFlightEntity>): Boolean {
        // Every file of every selected flight goes into one service request.
        val mediaFileIndexes = entities.flatMap { flight ->
            flight.files.map { file -> file.fileIndex }
        }
        val success = aircraftMediaService.deleteMedia(mediaFileIndexes)
        // Local rows are removed only after the service reports success, so on failure the
        // database still lists the flights.
        if (success) {
            withContext(Dispatchers.IO) {
                entities.forEach { item ->
                    appDatabase.mediaFlightDao().deleteMediaFlightById(id = item.id)
                }
            }
        }

        return success
    }

    override fun downloadMedia(uri: Uri, entities: List<MediaFlightEntity>) {
        coroutineScope.launch {
            // The state is reset before the transfer starts, so earlier progress or errors are
            // cleared.
            downloadProgress.value = MediaDownloadProgress(downloadDirectory = uri.toString(), progress = 0f, error = false)
            val downloadParams = entities.flatMap { flight ->
                flight.files.map { file ->
                    AircraftDownloadParams(
                        fileIndex = file.fileIndex,
                        fileName = file.fileName,
                        fileType = file.fileType
                    )
                }
            }

            val files = aircraftMediaService.downloadMedia(
                downloadParams, uri
            ) {
                // Each update copies the current state, which keeps the directory and error flag.
                // If the state was cleared to null, the update does nothing.
                coroutineScope.launch {
                    downloadProgress.value =
                        downloadProgress.value?.copy(progress = it)
                }
            }
            // A non-empty returned list marks the download as failed and keeps the state on
            // screen. An empty list clears it.
            downloadProgress.value = if (files.isNotEmpty()) {
                downloadProgress.value?.copy(error = true)
            } else {
                null
            }
        }
    }

    /**
     * Lets the caller set the state, or pass null to dismiss it.
     */
    override fun setDownloadProgress(progress: MediaDownloadProgress?) {
        coroutineScope.launch {
            downloadProgress.emit(progress)
        }
    }

    /**
     * Runs on the IO scope so callers need not suspend.
     */
    override fun cancelDownload() {
        coroutineScope.launch {
            aircraftMediaService.cancelDownload()
        }
    }
}
