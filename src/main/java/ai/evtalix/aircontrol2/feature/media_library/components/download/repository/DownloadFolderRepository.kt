/*
 * Declares the contract for a download folder: a paged list rebuilt from a directory and filters,
 * a selected preview, and deletion.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.repository

import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface DownloadFolderRepository {
    /**
     * The outer StateFlow holds a whole paged stream, so the inner stream can be replaced as one
     * value.
     */
    val downloadListFlow: StateFlow<Flow<PagingData<GridContent<DownloadPreviewEntity>>>>
    val selectedPreview: StateFlow<DownloadPreviewEntity?>

    fun setSelectedPreview(downloadEntity: DownloadPreviewEntity?)
    fun refreshMediaList(downloadDirectory: String, filters: List<MediaFilterParameters>)
    /**
     * Suspends while deleting and reports the outcome as a Boolean.
     */
    suspend fun deleteDownloads(downloads: List<DownloadPreviewEntity>): Boolean
}
