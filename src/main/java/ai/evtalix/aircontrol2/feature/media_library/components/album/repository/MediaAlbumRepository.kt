/*
 * Defines the media album contract: a paged list of preview entities built from filters, deletion,
 * preview pulls and downloads to a Uri. It also holds shared state for download progress and the
 * selected thumbnail. Callers read each StateFlow and change it through the matching setter.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.repository

import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import android.net.Uri
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MediaAlbumRepository {
    /**
     * Suspends until the delete completes; the single Boolean reports the outcome for the whole
     * list.
     */
    suspend fun deleteMedia(
        entities: List<MediaPreviewEntity>
    ): Boolean

    /**
     * The paged flow sits inside a StateFlow, so a refresh can publish a new one; collectors
     * should follow the latest, for example with flatMapLatest.
     */
    val mediaListFlow: StateFlow<Flow<PagingData<GridContent<MediaPreviewEntity>>>>
    fun refreshMediaList(filters: List<MediaFilterParameters>, startIndex: Int?, folderIndex: Int?)

    // Download Progress Tracker
    val downloadProgress: StateFlow<MediaDownloadProgress?>
    fun setDownloadProgress(progress: MediaDownloadProgress?)

    /**
     * onFinish gets the path (or null) once the preview for that file index is pulled.
     */
    fun pullPreview(entityId: Int, fileIndex: Int, onFinish: (String?) -> Unit)
    fun downloadMedia(uri: Uri, entities: List<MediaPreviewEntity>)
    fun cancelDownload()

    // Selected Thumbnail Tracker
    val selectedThumbnail: StateFlow<MediaPreviewEntity?>
    fun setSelectedThumbnail(mediaPreviewEntity: MediaPreviewEntity?)
}
