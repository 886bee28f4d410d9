/*
 * Connects the aircraft's on-board media storage to the media library: it pulls paged file lists
 * through the DJIManager media manager, shapes them into preview responses with cached thumbnails,
 * and downloads, deletes or clears media. Both thumbnail listings first call
 * pullMediaFileListPaginated and then read the result back with getMediaData, so each pull must
 * come before its read and the read reflects only the latest pull. Both preview builders write
 * thumbnails under filesDir/media_thumbnails, which clearCache empties on a background queue.
 * downloadMedia and cancelDownload share the cancel flag and the current download file.
 */
package ai.evtalix.aircontrol2.services.aircraft

import ai.evtalix.aircontrol2.feature.flight_session.model.MediaType
import ai.evtalix.aircontrol2.feature.log.room.toMediaType
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.model.FlightPreviewResponse
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.MediaPreviewResponse
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MediaLibraryConstants
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.feature.media_library.models.ParsedAircraftFile
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.models.PhotoType
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import ai.evtalix.aircontrol2.util.ext.groupConsecutiveBy
import ai.evtalix.aircontrol2.util.ext.toMilliseconds
import ai.evtalix.aircontrol2.util.ext.toStartOfDay
import ai.evtalix.aircontrol2.util.saveToFile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.ux.core.util.CameraUtil

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class AircraftMediaServiceImp(
    private val djiManager: DJIManager,
    private val scopedStorageService: ScopedStorageService,
    private val context: Context
) : AircraftMediaService {

    /**
     * Set by cancelDownload and read at the start of each file in downloadMedia, which resets it
     * once it stops the run.
     */
    private var cancelDownlaod = false
    /**
     * Holds the last file handed to downloadOriginalMedia so cancelDownload can stop it. It keeps
     * pointing at that file after the loop ends.
     */
    private var currentDownload: MediaFile? = null
    /**
     * Runs the deletions that clearCache submits; cancelClearCache cancels it.
     */
    private val cacheDeleteQueue = WorkerQueue(true)

    override fun getDefaultCamera(): String {
        return CameraUtil.getCameraDisplayName(
            djiManager.cameraManager.cameraType.value
        )
    }

    /**
     * Returns the page cursor, which is the last fileIndex of the deduplicated page, and the
     * previews for that page. Null filters fall back to MimeFilter.ALL and DateFilter.OLD_NEW.
     */
    override suspend fun getImageThumbnails(
        lastIndex: Int?,
        mimeFilter: MimeFilter?,
        orderFilter: DateFilter?,
        limit: Int,
        directoryIndex: Int?,
        isFirstPull: Boolean
    ): Pair<Int?, List<MediaPreviewResponse>> {
        val mediaManager = djiManager.mediaManager

        val success = mediaManager.pullMediaFileListPaginated(
            lastIndex,
            limit,
            mimeFilter ?: MimeFilter.ALL,
            orderFilter ?: DateFilter.OLD_NEW
        )

        if (success.not()) {
            throw IllegalStateException("Failed to pull media data")
        }

        val data = djiManager.mediaManager.getMediaData().data

        // distinctBy keeps the first file per fileIndex. The cursor is read before the cursor file
        // and other directories are filtered out, so it still advances when every file on the page
        // is filtered away.
        val deduped = data.distinctBy { it.fileIndex }
        val lastFileIndex = deduped.lastOrNull()?.fileIndex

        // Example: the caller passes cursor 57 and the page holds 57, 58 and 59. File 57 was
        // already returned on the previous page, so 58 and 59 are kept and 59 becomes the next
        // cursor.
        val dropFirst = if (lastIndex == null || isFirstPull) {
            deduped
        } else {
            deduped.filterNot { it.fileIndex == lastIndex }
        }

        val filtered = if (directoryIndex != null) {
            dropFirst.filter { it.dirIndex == directoryIndex }
        } else {
            dropFirst
        }

        val images = filtered.filter { it.fileType.toMediaType() == MediaType.PHOTO }
        val other = filtered.filterNot { it.fileType.toMediaType() == MediaType.PHOTO }

        // Photos that fall in consecutive runs of co_y become one stacked preview each, while
        // every non-photo file gets a preview of its own.
        val photoGroups = images.groupConsecutiveBy { it.co_y }.map { transformToMediaPreview(it) }
        val otherPreviews = other.map { transformToMediaPreview(listOf(it)) }

        // Photos come first in the concatenation, so only the sort that follows puts the page in
        // time order. NEW_OLD sorts newest first; any other value, null included, sorts oldest
        // first.
        val output = photoGroups + otherPreviews

        return Pair(lastFileIndex, when (orderFilter) {
            DateFilter.NEW_OLD -> {
                output.sortedByDescending {
                    it.createdAt
                }
            }
            else -> {
                output.sortedBy {
                    it.createdAt
                }
            }
        })
    }

    /**
     * Pulls pages of 20 files from lastIndex and groups the files by dirIndex. It stops when a
     * page is empty, when a page holds only the cursor file, or when limit + 1 directories are
     * collected. It then drops the last directory so that at most limit are returned.
     */
    override suspend fun getFlightImageThumbnails(
        lastIndex: Int?,
        orderFilter: DateFilter?,
        limit: Int
    ): List<FlightPreviewResponse> {
        val flightGroups = mutableMapOf<Int, List<MediaFile>>()
        var nextIndex: Int? = lastIndex

        var success = djiManager.mediaManager.pullMediaFileListPaginated(
            nextIndex,
            20,
            MimeFilter.ALL,
            orderFilter ?: DateFilter.OLD_NEW
        )

        while (true) {
            if (success) {
                val data = djiManager.mediaManager.getMediaData().data

                if (data.isEmpty()) {
                    break
                }

                // A page whose only file is the cursor file holds nothing new, so the end of the
                // list has been reached.
                if (data.size == 1 && nextIndex != null && data.first().fileIndex == nextIndex) {
                    break
                } else {
                    // Later pages repeat the file at the cursor index, so it is dropped there; a
                    // directory that runs over several pages gathers the files of each.
                    data.filterNot { it.fileIndex == nextIndex }.groupBy { it.dirIndex }.forEach { (dir, files) ->
                        flightGroups[dir] = flightGroups[dir].orEmpty() + files
                    }
                    // The cursor comes from the raw page, repeated file included, so the next pull
                    // starts after everything on this page.
                    nextIndex = data.last().fileIndex

                    // One directory beyond the limit is gathered because the last directory seen
                    // may still continue on later pages.
                    if (flightGroups.keys.size >= limit + 1) {
                        break
                    }
                }
            } else {
                // Any failed pull throws and discards the directories gathered so far.
                throw IllegalStateException("Failed to pull media data")
            }

            // The next page is pulled from the last file's index
            success = djiManager.mediaManager.pullMediaFileListPaginated(
                nextIndex,
                20,
                MimeFilter.ALL,
                orderFilter ?: DateFilter.OLD_NEW
            )
        }

        // mutableMapOf keeps insertion order, so keys.last() is the directory seen last. Example:
        // with limit 3 and directories 1, 2, 3 and 4 collected, directory 4 is removed. If the
        // loop ended on an empty page with at most limit directories, nothing is removed.
        if (flightGroups.size > limit) {
            flightGroups.remove(flightGroups.keys.last())
        }
        return flightGroups.map { (dir, list) ->
            transformToFlightPreview(dir, list)
        }
    }

    /**
     * Resumes with the path at once when the file is already cached. Otherwise it pulls a preview
     * for a MediaFile built only from the index and resumes with saveToFile's result, or with null
     * on failure or a null bitmap. The isActive checks keep a cancelled continuation from being
     * resumed.
     */
    override suspend fun pullImagePreview(index: Int, path: String): String? {
        return suspendCancellableCoroutine { run ->
            if (File(path).exists()) {
                run.resume(path)
            } else {
                val file = MediaFile()

                file.fileIndex = index

                file.pullPreviewFromCamera(object :
                    CommonCallbacks.CompletionCallbackWithParam<Bitmap> {

                    override fun onSuccess(bitmap: Bitmap?) {
                        if (run.isActive) {
                            run.resume(bitmap?.let { it.saveToFile(path) })
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        if (run.isActive) {
                            run.resume(null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Downloads the files one after another and returns those that failed, or an empty list when
     * cancelled. Each file adds 1/n to the overall progress. Example: with 4 files and a 0–1
     * fraction p, the second file at p = 0.5 reports 0.25 + 0.125 = 0.375.
     */
    override suspend fun downloadMedia(
        media: List<AircraftDownloadParams>,
        downloadFolderUri: Uri,
        progress: (Float) -> Unit
    ): List<AircraftDownloadParams> {
        val errors = mutableListOf<AircraftDownloadParams>()
        var totalProgress = 0f
        cancelDownlaod = false

        // Cancellation is checked only between files. Returning an empty list here drops any
        // failures recorded before the cancel.
        media.forEach { meta ->
            if (cancelDownlaod) {
                cancelDownlaod = false
                return emptyList()
            }

            val file = MediaFile()

            file.fileIndex = meta.fileIndex

            // When no output file can be created, the item is counted as an error and skipped, and
            // totalProgress is not advanced for it.
            val stream = scopedStorageService.createFile(
                rootDirectory = downloadFolderUri.toString(),
                subDirectories = emptyList(),
                fileName = meta.fileName,
                mimeType = meta.fileType
            )
                ?: run {
                    errors.add(meta)
                    return@forEach
                }

            val outputStream = stream.second

            currentDownload = file

            val error = djiManager.mediaManager.downloadOriginalMedia(
                file,
                outputStream,
                0L
            ) { p ->
                progress.invoke(totalProgress + (p / media.size))
            }

            totalProgress += 1f / media.size

            // A false first value in the returned pair marks the download as failed; the file's
            // share of progress has already been added either way.
            if (!error.first) {
                errors.add(meta)
            }
        }

        return errors
    }

    /**
     * Raises the flag for the loop and asks the current file to stop pulling. Both callback
     * results are ignored.
     */
    override suspend fun cancelDownload() {
        cancelDownlaod = true
        currentDownload?.stopPullOriginalMediaFileFromCamera(object:
            CommonCallbacks.CompletionCallback {
            override fun onFailure(error: IDJIError) {

            }

            override fun onSuccess() {

            }
        })
    }

    /**
     * Resolves the indices to media files first. If the lookup returns null or finds fewer files
     * than requested, it returns false and deletes nothing.
     */
    override suspend fun deleteMedia(files: List<Int>): Boolean {
        val data = djiManager.mediaManager.pullMediaFileFromList(files) ?: return false
        if (data.size != files.size) {
            return false
        }
        return djiManager.mediaManager.deleteMediaFiles(data)
    }

    /**
     * Builds a folder preview from the directory's first file. An empty list gives a zero date, a
     * null thumbnail and the name "Unknown Folder". The thumbnail name is prefixed with "flight-"
     * so it stays apart from the per-file thumbnails written by transformToMediaPreview.
     */
    private suspend fun transformToFlightPreview(
        directory: Int,
        mediaFiles: List<MediaFile>
    ): FlightPreviewResponse {
        val firstFile = mediaFiles.firstOrNull()
        val createdAt = firstFile?.date?.toMilliseconds() ?: 0
        val path = firstFile?.let {
            djiManager.mediaManager.downloadThumbnail(firstFile, "${context.filesDir}/media_thumbnails/flight-${firstFile.fileIndex}")
        }
        return FlightPreviewResponse(
            flightDate = createdAt,
            startOfFlightDate = createdAt.toStartOfDay(),
            folderName = firstFile?.fileName ?: "Unknown Folder",
            folderIndex = directory,
            flightThumbnailPath = path,
            files = mediaFiles.map {
                // photoType is parsed from the file name, and a file is downloadable unless its
                // fileType is in nonDownloadableMediaTypes.
                GeneralMediaInfo(
                    fileIndex = it.fileIndex,
                    folderIndex = it.dirIndex,
                    fileName = it.fileName,
                    fileSize = it.fileSize,
                    fileType = djiManager.mediaManager.getMimeTypeFromMediaFile(it.fileType),
                    photoType = PhotoType.fromInitialLetter(ParsedAircraftFile(it.fileName).photoType),
                    downloadable = !MediaLibraryConstants.nonDownloadableMediaTypes.contains(it.fileType)
                )
            }
        )
    }

    /**
     * Sorts the stack by photo-type priority so that the first file, which supplies the date, the
     * duration and the cover thumbnail, is the lowest priority value. Names without a parsed type
     * use "". sortedBy is stable, so files with equal priority keep their incoming order.
     */
    private suspend fun transformToMediaPreview(mediaFiles: List<MediaFile>) : MediaPreviewResponse {
        val sortedMediaFiles = mediaFiles.sortedBy {
            val parsedFile = ParsedAircraftFile(it.fileName)
            MediaLibraryConstants.getPhotoTypePriority(parsedFile.photoType ?: "")
        }
        val firstFile = sortedMediaFiles.firstOrNull()
        val createdAt = firstFile?.date?.toMilliseconds() ?: 0

        val duration = sortedMediaFiles.firstOrNull()?.duration
        val path = firstFile?.let {
            djiManager.mediaManager.downloadThumbnail(firstFile, "${context.filesDir}/media_thumbnails/${firstFile.fileIndex}")
        }
        return MediaPreviewResponse(
            createdAt = createdAt,
            startOfDayTimestamp = firstFile?.date?.toStartOfDay() ?: 0,
            videoDuration = duration?.takeIf { it != 0L },
            thumbnailPath = path,
            photoStack = sortedMediaFiles.map {
                GeneralMediaInfo(
                    fileIndex = it.fileIndex,
                    folderIndex = it.dirIndex,
                    fileName = it.fileName,
                    fileSize = it.fileSize,
                    fileType = djiManager.mediaManager.getMimeTypeFromMediaFile(it.fileType),
                    photoType = PhotoType.fromInitialLetter(ParsedAircraftFile(it.fileName).photoType),
                    downloadable = !MediaLibraryConstants.nonDownloadableMediaTypes.contains(it.fileType)
                )
            }
        )
    }

    override suspend fun enableMediaCenter(): Boolean {
        return djiManager.mediaManager.setMediaManagerMode(true)
    }

    /**
     * Queues each top-level entry as its own deletion job and returns without waiting for them to
     * finish. listFiles returns null when the directory is absent, and nothing is queued then.
     */
    override suspend fun clearCache() {
        val directory = File("${context.filesDir}/media_thumbnails")
        directory.listFiles()?.forEach {
            cacheDeleteQueue.submit {
                if (it.isDirectory) {
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }
        }
    }

    override suspend fun cancelClearCache() {
        cacheDeleteQueue.cancel()
    }


    /**
     * Writes each listed field of the media file to the debug log under the tag "MediaFile".
     */
    private fun logMediaFile(mediaFile: MediaFile) {
        Log.d("MediaFile", "co_a: ${mediaFile.co_a}")
        Log.d("MediaFile", "co_d: ${mediaFile.co_d}")
        Log.d("MediaFile", "co_e: ${mediaFile.co_e}")
        Log.d("MediaFile", "co_f: ${mediaFile.co_f}")
        Log.d("MediaFile", "co_g: ${mediaFile.co_g}")
        Log.d("MediaFile", "co_h: ${mediaFile.co_h}")
        Log.d("MediaFile", "co_i: ${mediaFile.co_i}")
        Log.d("MediaFile", "co_k: ${mediaFile.co_k}")
        Log.d("MediaFile", "co_l: ${mediaFile.co_l}")
        Log.d("MediaFile", "co_m: ${mediaFile.co_m}")
        Log.d("MediaFile", "co_n: ${mediaFile.co_n}")
        Log.d("MediaFile", "co_o: ${mediaFile.co_o}")
        Log.d("MediaFile", "co_p: ${mediaFile.co_p}")
        Log.d("MediaFile", "co_q: ${mediaFile.co_q}")
        Log.d("MediaFile", "co_r: ${mediaFile.co_r}")
        Log.d("MediaFile", "co_s: ${mediaFile.co_s}")
        Log.d("MediaFile", "co_t: ${mediaFile.co_t}")
        Log.d("MediaFile", "co_u: ${mediaFile.co_u}")
        Log.d("MediaFile", "co_v: ${mediaFile.co_v}")
        Log.d("MediaFile", "co_w: ${mediaFile.co_w}")
        Log.d("MediaFile", "co_x: ${mediaFile.co_x}")
        Log.d("MediaFile", "co_y: ${mediaFile.co_y}")
        Log.d("MediaFile", "co_z: ${mediaFile.co_z}")
        Log.d("MediaFile", "a: ${mediaFile.a}")
        Log.d("MediaFile", "b: ${mediaFile.b}")
        Log.d("MediaFile", "d: ${mediaFile.d}")
        Log.d("MediaFile", "e: ${mediaFile.e}")
        Log.d("MediaFile", "g: ${mediaFile.g}")
        Log.d("MediaFile", "h: ${mediaFile.h}")
        Log.d("MediaFile", "i: ${mediaFile.i}")
    }

    companion object {
        private const val TAG = "AircraftMediaServiceImp"
    }
}
