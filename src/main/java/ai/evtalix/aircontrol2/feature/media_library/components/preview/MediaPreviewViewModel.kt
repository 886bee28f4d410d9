/*
 * Loads and deletes album and download previews without blocking the main thread. Each method
 * starts a coroutine in viewModelScope on Dispatchers.IO, does one DAO query or repository delete,
 * and passes the result to the caller's onFinish callback. Lookups go straight to appDatabase's
 * DAOs, while deletes go through the album and download repositories. Coroutines are cancelled
 * when the view model is cleared, so onFinish may never run.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MediaPreviewViewModel @Inject constructor(
    val mediaLibraryRepository: MediaAlbumRepository,
    val downloadFolderRepository: DownloadFolderRepository,
    val sharedMediaRepository: SharedMediaRepository,
    val appDatabase: AppDatabase,
) : ViewModel() {

    fun getAlbumPreviews(
        ids: List<Int>,
        onFinish: (List<MediaPreviewEntity>) -> Unit
    ) {
        // onFinish runs on an IO worker thread, not the main thread, so callers that update UI
        // must switch threads themselves.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.mediaAlbumDao().selectMediaAlbumsByIds(ids).apply {
                onFinish(this)
            }
        }
    }

    fun getDownloadPreviews(
        ids: List<Int>,
        onFinish: (List<DownloadPreviewEntity>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.downloadPreviewDao().selectDownloadsByIds(ids).apply {
                onFinish(this)
            }
        }
    }

    fun deleteDownloads(
        entities: List<DownloadPreviewEntity>,
        onFinish: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository's Boolean result is passed to onFinish unchanged as the success flag.
            downloadFolderRepository.deleteDownloads(downloads = entities)
                .apply {
                    onFinish(this)
                }
        }
    }

    fun deleteMedia(
        entities: List<MediaPreviewEntity>,
        onFinish: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as deleteDownloads, but for album media entities.
            mediaLibraryRepository.deleteMedia(entities = entities)
                .apply {
                    onFinish(this)
                }
        }
    }

}
