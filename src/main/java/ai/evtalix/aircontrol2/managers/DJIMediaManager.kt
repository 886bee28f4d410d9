/*
 * Wraps the DJI MediaManager callbacks into suspend functions for listing, downloading,
 * thumbnailing and deleting media on the drone, each resuming its coroutine once from a success or
 * failure callback. A batch download enables the media manager, pulls the MediaFile entries for
 * the requested indices, puts them in the caller's order and downloads them one at a time on IO
 * threads. Each download writes chunks into a stream from a scoped or internal storage service,
 * retrying from the last written offset, and reports each file through OnFileUpdate.
 * cancelDownload() shares the cancel flag, the current file and the pulled list with the running
 * batch to stop the transfer and skip the remaining files. Paginated list pulls fill
 * MediaManager's shared list data, which getMediaData() returns.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.flight_session.model.OnFileUpdate
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.DownloadFile
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.managers.model.DJIFileDownload
import ai.evtalix.aircontrol2.services.file_service.FileService
import ai.evtalix.aircontrol2.services.file_service.InternalStorageService
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.util.saveToFile
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus
import com.github.michaelbull.retry.policy.retryIf
import com.github.michaelbull.retry.retry
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.file.FileListRequestTimeOrderType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import dji.v5.manager.datacenter.media.MediaFileFilter
import dji.v5.manager.datacenter.media.MediaFileListData
import dji.v5.manager.datacenter.media.MediaManager
import dji.v5.manager.datacenter.media.PullMediaFileListParam
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One instance keeps a single set of download fields, so they describe whichever downloadFiles run
 * set them last.
 */
class DJIMediaManager(private val context: Context) {
    companion object {
        private const val TAG = "DJIMediaManager"
        private const val DOWNLOAD_RETRY_LIMIT = 3
        private const val DOWNLOAD_RETRY_DELAY = 2000L
    }

    /**
     * SupervisorJob keeps one failing launched child from cancelling the scope or its siblings;
     * every launch in this class overrides Default with Dispatchers.IO.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Set by downloadSingleFile just before its transfer starts and read by cancelDownload() to
     * stop it; it is not cleared when a file completes.
     */
    private var currentlyDownloadingMedia: MediaFile? = null
    /**
     * The pulled drone files in caller order for the current run, released by cancelDownload() and
     * again when downloadFiles returns.
     */
    private var filesToPull: MutableList<MediaFile>? = null
    /**
     * Written by cancelDownload() and read from IO threads by the download loop and the retry
     * predicate, so the write must be visible across threads.
     */
    @Volatile
    private var downloadCancelled = false

    /**
     * Downloads a list of files from the drone to device storage
     *
     * @param [isScopedStorage] True if the file is being saved to scoped storage
     * @param [filesToDownload] List of [DownloadFile] to download to the device
     * @param [onFileDownloaded] Optional callback that will be invoked when progress is updated for each
     * file downloaded in the list
     */
    suspend fun downloadFiles(
        isScopedStorage: Boolean,
        filesToDownload: List<DownloadFile>,
        onFileDownloaded: OnFileUpdate?
    ): List<DJIFileDownload> {
        // Reset first so a cancel from an earlier run does not skip files in this one.
        downloadCancelled = false
        // The boolean result is ignored and the run continues whether enabling succeeded or not.
        setMediaManagerMode(true)
        val downloadedFiles = mutableListOf<DJIFileDownload>()
        // Only the drone indices are passed; the returned MediaFile objects carry the same
        // fileIndex, which is how they are matched back to the caller's entries.
        val droneFilesToPull = pullMediaFileFromList(filesToDownload.map { it.index })
        // A failed pull reports every requested file as failed, and only the final one has isLast
        // set, so a listener waiting for isLast still sees the run end; for 3 files isLast goes
        // false, false, true.
        if (droneFilesToPull == null) {
            filesToDownload.forEachIndexed { index, file ->
                val isLastItem = index == filesToDownload.size - 1
                onFileDownloaded?.onDownload(
                    DJIFileDownload(file, filePath = null, success = false, isLast = isLastItem)
                )
            }
            return emptyList()
        }

        // Maps each drone index to its position in the caller's list, e.g. indices [12, 5, 9] give
        // {12→0, 5→1, 9→2}; a duplicated index keeps its last position.
        val fileOrder = filesToDownload.withIndex().associate { it.value.index to it.index }
        // Puts the pulled drone files back into the caller's order by matching fileIndex. The pull
        // returns the files newest first, so the list that comes back may not match
        // filesToDownload.
        filesToPull = droneFilesToPull.sortedBy { fileOrder[it.fileIndex] }.toMutableList()
        // Suspends until the IO loop has tried or skipped every file; downloadedFiles is filled
        // during this call.
        pullFilesFromDrone(isScopedStorage, filesToPull!!, filesToDownload, downloadedFiles, onFileDownloaded)
        // Releases the pulled files whether their downloads succeeded, failed or were skipped.
        filesToPull?.forEach { it.release() }
        setMediaManagerMode(false)
        // Results are in the order files were attempted; files skipped after a cancel and files
        // with no matching caller entry have no result.
        return downloadedFiles
    }

    /**
     * Stops the transfer that is currently running and skips the remaining files, then releases it
     * and every pulled file.
     * downloadFiles also releases them when it returns, so release may be called twice.
     */
    fun cancelDownload() {
        // Set before stopping the transfer, so once the stop makes the current attempt fail, the
        // retry predicate already sees the cancel.
        downloadCancelled = true
        // The stop result is ignored in both callbacks.
        currentlyDownloadingMedia?.stopPullOriginalMediaFileFromCamera(object: CommonCallbacks.CompletionCallback {
            override fun onSuccess() {}
            override fun onFailure(error: IDJIError) {}
        })
        currentlyDownloadingMedia?.release()
        filesToPull?.forEach { it.release() }
    }

    private suspend fun pullFilesFromDrone(
        isScopedStorage: Boolean,
        filesToPull: List<MediaFile>,
        filesToDownload: List<DownloadFile>,
        downloadedFiles: MutableList<DJIFileDownload>,
        onFileUpdate: OnFileUpdate?,
    ) {
        // Bridges the IO work back to the caller. The caller resumes only after every file has
        // been attempted one after another, or skipped after cancelDownload(). Launching on the
        // supervisor scope means cancelling the caller does not stop the loop already running.
        suspendCancellableCoroutine<Unit> { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // index is the position in the sorted list, which downloadSingleFile compares
                // against the caller's list size to decide isLast.
                filesToPull.forEachIndexed { index, file ->
                    if (downloadCancelled) return@forEachIndexed
                    downloadSingleFile(
                        file,
                        index,
                        filesToDownload,
                        isScopedStorage,
                        downloadedFiles,
                        onFileUpdate
                    )
                }
                // Resumes even after a cancel, so downloadFiles still releases the files and
                // disables the media manager.
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Downloads one pulled file into a new storage file, records one DJIFileDownload and notifies
     * the listener, then closes the stream; the caller's loop stays suspended until this file's
     * own launched job resumes it.
     */
    private suspend fun downloadSingleFile(
        fileToPull: MediaFile,
        index: Int,
        filesToDownload: List<DownloadFile>,
        isScopedStorage: Boolean,
        downloadedFiles: MutableList<DJIFileDownload>,
        onFileUpdate: OnFileUpdate?
    ) {
        suspendCancellableCoroutine<Unit> { continuation ->
            coroutineScope.launch(Dispatchers.IO) {
                // Looks up the caller's entry with the same drone index; with no match the file is
                // skipped with no result and no callback.
                val droneFile = filesToDownload.firstOrNull { it.index == fileToPull.fileIndex } ?: run {
                    continuation.resume(Unit)
                    return@launch
                }
                val filename = fileToPull.fileName!!
                // A new storage service is created per file, so closing it after this file does
                // not touch the next one.
                val storageService: FileService = if (isScopedStorage) {
                    ScopedStorageService(context)
                } else InternalStorageService()

                // The MIME type comes from the drone file type and is handed to createFile.
                val mimeType = getMimeTypeFromMediaFile(fileToPull.fileType)
                // createFile gives a nullable pair of URI and output stream; with a null pair
                // every attempt throws IOException and the file ends as failed.
                val fileUriAndStream = storageService.createFile(
                    rootDirectory = droneFile.rootDirectory,
                    subDirectories = droneFile.subDirectories,
                    fileName = filename,
                    mimeType = mimeType
                )
                // isLast is decided by position against the caller's list size, e.g. with 4 files
                // only index 3 or above is last.
                val isLastFile = index >= filesToDownload.size - 1
                // Built as a success up front; a failed download replaces it with a copy whose
                // success is false.
                val downloadedFile = DJIFileDownload(
                    droneFile,
                    fileUriAndStream?.first,
                    success = true,
                    isLast = isLastFile
                )

                // onDownloading announces the start, carrying the path that is about to be
                // written.
                onFileUpdate?.onDownloading(downloadedFile)
                // Published so cancelDownload() can stop exactly this transfer.
                currentlyDownloadingMedia = fileToPull

                // Resumes from the last written position on each retry
                var offset = 0L
                val fileDownload = try {
                    // Gives at most DOWNLOAD_RETRY_LIMIT attempts in total, spaced by a fixed
                    // delay. With 3 attempts and a 2000 ms delay, a file that keeps failing costs
                    // about 4 s of waiting before it is marked as not downloading. After
                    // cancelDownload() no further attempt is made.
                    retry(retryIf<Throwable> { !downloadCancelled } + limitAttempts(DOWNLOAD_RETRY_LIMIT) + constantDelay(DOWNLOAD_RETRY_DELAY)) {
                        // Every attempt appends to the same stream, starting at offset so bytes
                        // already written are not requested again.
                        val (downloadSuccess, lastOffset) = downloadOriginalMedia(
                            fileToPull = currentlyDownloadingMedia,
                            fileStream = fileUriAndStream?.second ?: throw IOException("Failed to create file"),
                            offset = offset,
                            progressCallback = {}
                        )
                        // A failed attempt keeps the last written position and throws so the retry
                        // policy can run another attempt.
                        if (!downloadSuccess) {
                            offset = lastOffset
                            throw Exception("Failed to download file")
                        }
                        // On success the stream and service are closed inside the block; they are
                        // closed again after the retry so the failure path closes them too.
                        try {
                            fileUriAndStream?.second?.close()
                            storageService.close()
                        } catch (e: IOException) {
                            Log.d(TAG, "onFinish: Failed to close steam: ${e.localizedMessage}")
                        }
                        // The value of the retry block when the attempt succeeds.
                        downloadedFile
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "downloadSingleFile: Failed to download file after 3 tries.")
                    // Any exception out of retry, including the IOException when no file could be
                    // created, turns the result into a failure.
                    downloadedFile.copy(success = false)
                }
                // Added from an IO thread; downloadFiles reads the list only after the loop has
                // resumed it.
                downloadedFiles.add(fileDownload)

                // The final callback runs in its own coroutine, so a slow listener does not hold
                // up the next file, and its order relative to the next file's callbacks is not
                // fixed.
                coroutineScope.launch(Dispatchers.IO) {
                    onFileUpdate?.onDownload(fileDownload)
                }
                try {
                    fileUriAndStream?.second?.close()
                    storageService.close()
                } catch (e: IOException) {
                    Log.d(TAG, "onFinish: Failed to close steam: ${e.localizedMessage}")
                }
                // Resuming lets the loop move on to the next file.
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Pulls a file's original data from offset into fileStream and returns whether it finished,
     * together with the last written position. It resumes once, with (true, lastOffset) on finish
     * or with (false, lastOffset) on a write error or a drone failure.
     */
    suspend fun downloadOriginalMedia(
        fileToPull: MediaFile?,
        fileStream: FileOutputStream?,
        offset: Long,
        progressCallback: (Float) -> Unit
    ): Pair<Boolean, Long> {
        return suspendCancellableCoroutine { continuation ->
            var lastOffset = offset
            // offset tells the drone where to resume; 0 starts from the beginning of the file.
            fileToPull?.pullOriginalMediaFileFromCamera(offset, object : MediaFileDownloadListener {

                override fun onStart() {}

                // Each chunk is appended to the stream and flushed right away. lastOffset then
                // holds the position of the last chunk that was written, and a retry resumes from
                // that point. A failed write is logged, lastOffset is not advanced, and the attempt
                // ends as failed.
                override fun onRealtimeDataUpdate(data: ByteArray, position: Long) {
                    // Ignores chunks that arrive after the call has already resumed, e.g. after a
                    // failed write.
                    if (!continuation.isActive) return
                    try {
                        fileStream?.write(data)
                        fileStream?.flush()
                        lastOffset = position
                    } catch (e: Exception) {
                        Log.d(TAG, "onRealtimeDataUpdate: Failed to write bytes to file: ${e.localizedMessage}")
                        // Stops the drone transfer so this attempt receives no further chunks.
                        fileToPull?.stopPullOriginalMediaFileFromCamera(object : CommonCallbacks.CompletionCallback {
                            override fun onSuccess() {}
                            override fun onFailure(error: IDJIError) {}
                        })
                        continuation.resume(Pair(false, lastOffset))
                    }
                }

                override fun onProgress(total: Long, current: Long) {
                    // Reports progress as a fraction, e.g. 512 of 2048 bytes gives 0.25;
                    // downloadSingleFile passes an empty callback.
                    progressCallback.invoke(current.toFloat() / total.toFloat())
                }

                // Counts as success only if the call has not already resumed because a write
                // failed.
                override fun onFinish() {
                    if (continuation.isActive) {
                        continuation.resume(Pair(true, lastOffset))
                    }
                }

                override fun onFailure(error: IDJIError?) {
                    if (continuation.isActive) {
                        Log.d(TAG, "downloadOriginalMedia: onFailure: Error downloading file: ${error?.description()}")
                        // Drone errors resume with the last written position so the next retry can
                        // continue from it.
                        continuation.resume(Pair(false, lastOffset))
                    }
                }
            })
        }
    }

    /**
     * Returns null only when the pull fails; otherwise the list may be shorter than the request if
     * some indices are not on the drone.
     */
    suspend fun pullMediaFileFromList(filesToDownload: List<Int>): List<MediaFile>? {
        return suspendCancellableCoroutine { continuation ->
            var builder = PullMediaFileListParam.Builder()
            // The pull starts at the largest index and runs newest first down to the smallest, so
            // count spans every index between them; the reply keeps only the requested files.
            filesToDownload.maxOrNull()?.let { fileIndex ->
                builder = builder.mediaFileIndex(fileIndex)
            }
            // E.g. indices [5, 9, 12] give count 12 - 5 + 1 = 8 from start index 12; an empty list
            // gives count 0 and sets no start index.
            val param = builder.count(if (filesToDownload.isEmpty()) 0 else filesToDownload.max() - filesToDownload.min() + 1)
                .filter(MediaFileFilter.ALL)
                .build()
            MediaManager.getInstance().pullMediaFileListFromCamera(param, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    if (continuation.isActive) {
                        // Filters MediaManager's current list data down to the requested indices.
                        continuation.resume(MediaManager.getInstance().mediaFileListData.data.filter { it.fileIndex in filesToDownload })
                    }
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(TAG, "onFailure: Pull media failure: ${error.description()}")
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Maps drone file types to MIME strings for createFile; any type other than the four listed
     * falls to the else branch.
     */
    fun getMimeTypeFromMediaFile(type: MediaFileType): String {
        return when (type) {
            MediaFileType.JPEG -> "image/jpg"
            MediaFileType.TIFF -> "image/tiff"
            MediaFileType.MP4 -> "video/mp4"
            MediaFileType.MOV -> "video/quicktime"
            else -> ""
        }
    }

    /**
     * Requests one page of the drone list with the chosen type filter and date order and returns
     * only whether the pull succeeded; the files themselves are read afterwards through
     * getMediaData().
     */
    suspend fun pullMediaFileListPaginated(
        lastIndex: Int?,
        count: Int,
        fileFilter: MimeFilter,
        orderType: DateFilter
    ): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val filter = when (fileFilter) {
                MimeFilter.VIDEOS -> MediaFileFilter.VIDEO
                MimeFilter.PHOTOS -> MediaFileFilter.PHOTO
                MimeFilter.ALL -> MediaFileFilter.ALL
            }
            val timeOrderType = when (orderType) {
                DateFilter.OLD_NEW -> FileListRequestTimeOrderType.OLD_FIRST
                DateFilter.NEW_OLD -> FileListRequestTimeOrderType.NEW_FIRST
            }

            val builder = PullMediaFileListParam.Builder().apply {
                // A null lastIndex leaves the start index unset, so the SDK's default start
                // applies.
                lastIndex?.let { this.mediaFileIndex(it) }
                this.count(count)
                this.filter(filter)
                this.orderType(timeOrderType)
            }

            MediaManager.getInstance().pullMediaFileListFromCamera(
                builder.build(),
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) { continuation.resume(true) }
                    }
                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns MediaManager's shared list data, which the list pulls fill.
     */
    fun getMediaData(): MediaFileListData {
        return MediaManager.getInstance().mediaFileListData
    }

    /**
     * Resumes with whatever saveToFile returns for the thumbnail bitmap, or with null when the
     * bitmap is null or the pull fails.
     */
    suspend fun downloadThumbnail(mediaFile: MediaFile, path: String): String? {
        return suspendCancellableCoroutine { continuation ->
            mediaFile.pullThumbnailFromCamera(object :
                CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                override fun onSuccess(data: Bitmap?) {
                    if (continuation.isActive) {
                        continuation.resume(data?.let { it.saveToFile(path) })
                    }
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            })
        }
    }

    /**
     * Deletes the whole list in one SDK call and resumes true only if the drone confirms it.
     */
    suspend fun deleteMediaFiles(mediaFiles: List<MediaFile>): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MediaManager.getInstance().deleteMediaFiles(
                mediaFiles,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }
                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) {
                            Log.d(TAG, "onFailure: failed to delete media files: $error")
                            continuation.resume(false)
                        }
                    }
                })
        }
    }

    /**
     * true enables MediaManager and false disables it; the result is whether the SDK reported
     * success, and only a failure to disable is logged.
     */
    suspend fun setMediaManagerMode(mode: Boolean): Boolean {
        return suspendCancellableCoroutine { continuation ->
            if (mode) {
                MediaManager.getInstance().enable(object: CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) { continuation.resume(true) }
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) { continuation.resume(false) }
                    }
                })
            } else {
                MediaManager.getInstance().disable(object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) { continuation.resume(true) }
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) {
                            Log.d(TAG, "onFailure: Failed to disable media manager")
                            continuation.resume(false)
                        }
                    }
                })
            }
        }
    }
}
