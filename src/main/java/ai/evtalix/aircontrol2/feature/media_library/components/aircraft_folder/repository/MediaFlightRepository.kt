/*
 * Declares the contract for the aircraft-folder media list: a paged stream of flight entries
 * rebuilt from filter parameters, a nullable download-progress state, and calls to download,
 * cancel or delete chosen entries.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters

import android.net.Uri

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MediaFlightRepository {

    /**
     * The paging Flow sits inside a StateFlow so that collectors can switch to a whole new paging
     * stream when the held Flow is replaced.
     */
    val flightMediaFlow: StateFlow<Flow<PagingData<GridContent<MediaFlightEntity>>>>
    val downloadProgress: StateFlow<MediaDownloadProgress?>

    fun setDownloadProgress(downloadMedia: MediaDownloadProgress?)
    fun refreshMediaList(filters: List<MediaFilterParameters>)
    fun downloadMedia(destFolder: Uri, items: List<MediaFlightEntity>)
    fun cancelDownload()
    suspend fun deleteMedia(items: List<MediaFlightEntity>): Boolean
}
