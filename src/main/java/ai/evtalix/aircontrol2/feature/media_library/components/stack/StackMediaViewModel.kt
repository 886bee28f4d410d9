/*
 * Loads a media preview record from the Room database, fills in a preview path for each of its
 * files, and deletes media through the album repository. getRecord starts an IO coroutine in
 * viewModelScope, reads the entity by id, gets each file's preview through getPreview, and passes
 * a rebuilt copy to onFinish. deleteMedia also runs on IO and passes on the repository's boolean.
 * Both callbacks run on the IO dispatcher, off the main thread.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class StackMediaViewModel @Inject constructor(
    private val gson: Gson,
    val sharedMediaRepository: SharedMediaRepository,
    val mediaAlbumRepository: MediaAlbumRepository,
    val appDatabase: AppDatabase
) : ViewModel() {

    /**
     * Exposed read-only as StateFlows, starting as null and true.
     */
    private val _record = MutableStateFlow<MediaPreviewEntity?>(null)
    val record: StateFlow<MediaPreviewEntity?> = _record.asStateFlow()

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * The function returns as soon as the coroutine is launched, so the result arrives only
     * through onFinish, and the work stops if viewModelScope is cancelled.
     */
    suspend fun getRecord(id: Int, onFinish: (MediaPreviewEntity?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val record = appDatabase.mediaAlbumDao().getPreviewEntity(id)
            val files = record?.files
            // Each file gets its preview pulled one after another before the record is handed back
            val newFiles = if (record != null && files != null) {
                files
                    .map { item ->
                        item.copy(
                            previewPath = getPreview(record.id, item.fileIndex)
                        )
                    }
            } else {
                null
            }
            // A missing record gives onFinish null, while a record whose files are null comes back
            // with an empty files list.
            onFinish(
                record?.copy(files = newFiles.orEmpty())
            )
        }
    }

    /**
     * Turns the callback-based pullPreview into a suspending call that resumes with the value the
     * callback passes.
     */
    private suspend fun getPreview(entityId: Int, fileIndex: Int) =
        suspendCancellableCoroutine { continuation ->
            mediaAlbumRepository.pullPreview(
                entityId = entityId,
                fileIndex = fileIndex
            ) {
                continuation.resume(it)
            }
        }

    fun deleteMedia(entities: List<MediaPreviewEntity>, onFinish: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = mediaAlbumRepository.deleteMedia(entities)
            onFinish(success)
        }
    }
}
