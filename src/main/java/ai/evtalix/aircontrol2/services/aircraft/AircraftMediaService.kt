/*
 * Declares the aircraft media operations: turning on the media center, pulling image previews and
 * paged thumbnails, deleting files, downloading to a folder with progress reports, and cancelling
 * a download or a cache clear.
 */
package ai.evtalix.aircontrol2.services.aircraft

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.model.FlightPreviewResponse
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.MediaPreviewResponse
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import android.net.Uri

interface AircraftMediaService {

    fun getDefaultCamera(): String

    suspend fun enableMediaCenter(): Boolean

    suspend fun pullImagePreview(index: Int, path: String): String?

    suspend fun getImageThumbnails(
        lastIndex: Int?,
        mimeFilter: MimeFilter?,
        orderFilter: DateFilter?,
        limit: Int,
        directoryIndex: Int?,
        isFirstPull: Boolean
    ): Pair<Int?, List<MediaPreviewResponse>>

    suspend fun getFlightImageThumbnails(
        lastIndex: Int?,
        orderFilter: DateFilter?,
        limit: Int
    ): List<FlightPreviewResponse>

    suspend fun deleteMedia(
        files: List<Int>
    ): Boolean

    /**
     * The progress callback receives a Float as the download advances, and the call returns a list
     * of the same parameter type.
     */
    suspend fun downloadMedia(
        media: List<AircraftDownloadParams>,
        downloadFolderUri: Uri,
        progress: (Float) -> Unit
    ): List<AircraftDownloadParams>

    suspend fun cancelDownload()

    suspend fun clearCache()

    suspend fun cancelClearCache()

}
