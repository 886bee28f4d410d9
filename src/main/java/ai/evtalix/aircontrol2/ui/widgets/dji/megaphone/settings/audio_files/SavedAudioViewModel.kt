package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.util.ext.createToast
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saved audio is scoped to the current account and profile; uploads go through the DJI megaphone
 * manager.
 */
@HiltViewModel
class SavedAudioViewModel @Inject constructor(
    internal val context: Application,
    internal val djiManager: DJIManager,
    evtalixAccountRepository: EvtalixAccountRepository,
    internal val savedAudioDao: SavedAudioDao
) : AndroidViewModel(context) {

    companion object {
        private const val TAG = "SavedAudioViewModel"

        // A temporary account / profile ID to use before the account data is initialized, will
        // return an empty list
        const val DEFAULT_ACCOUNT_ID = -1
        const val DEFAULT_PROFILE_ID = -1
    }

    // Holds a flow that has a flow of the saved audios from Room
    val savedAudioFiles: Flow<Flow<List<SavedAudioEntity>>>

    init {
        val accountDataFlow = evtalixAccountRepository.accountData

        // Initialize the saved audios flow. Every account data emission is turned into a flow of
        // that account's saved audios
        savedAudioFiles = accountDataFlow.transform {
            // A null account emission maps to the -1/-1 IDs, so the UI receives a flow of records
            // saved under the temporary IDs instead of no flow at all.
            it?.let {
                // Emit a flow of saved audios from Room
                emit(savedAudioDao.getSavedAudios(it.accountId, it.profileId))
            } ?: emit(savedAudioDao.getSavedAudios(DEFAULT_ACCOUNT_ID, DEFAULT_PROFILE_ID)) // Just get any audio files with the temp ID
        }
    }

    /**
     * Deletes the audio file from provided params.
     *
     * @param audioFile
     *
     * @return true if the audio file was successfully deleted, false on failure.
     */
    suspend fun deleteAudio(audioFile: SavedAudioEntity): Boolean {
        // Only IOException maps to false; File.delete reports failure by returning false, which is
        // ignored here, so a file left on disk still yields true once the record is deleted.
        return try {
            // Delete the file from disk, then its saved audio record
            (File(audioFile.audioFilePath)).delete()
            savedAudioDao.deleteAudioById(audioFile.id)

            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Edits the the name of an audio file
     */
    suspend fun editAudioFile(audioFile: SavedAudioEntity, newName: String) {
        // Only the stored record name changes; the file on disk keeps its path.
        savedAudioDao.editRecordName(audioFile.id, newName)
    }

    /**
     * Cancel any pending / active uploads
     */
    suspend fun cancelAnyUploads() {
        val megaphoneManager = djiManager.megaphoneManager
        // The drone-side cancel comes first, then records still marked as uploading are reset.
        megaphoneManager.cancelUpload()

        // Cancel any stuck uploads
        savedAudioDao.cancelUploads()
    }

    /**
     * Uploads an audio file to the drone, if successful will start playing.
     */
    suspend fun uploadAndPlayAudio(file: SavedAudioEntity, onUploaded: (file: SavedAudioEntity, success: Boolean) -> Unit) {
        val inOrder = Dispatchers.IO.limitedParallelism(1)
        djiManager.megaphoneManager.pushFileToDrone(file.audioFilePath, object : CommonCallbacks.CompletionCallbackWithProgress<Int> {
            override fun onProgressUpdate(progress: Int) {
                // Progress callbacks arrive outside coroutines, so each update launches its own
                // write; they run one at a time on inOrder, so these writes and the final reset to
                // null land in the order their callbacks came.
                viewModelScope.launch(inOrder) {
                    savedAudioDao.editUploadProgress(file.id, progress)
                }
            }

            // Upon upload success, play the audio file
            override fun onSuccess() {
                viewModelScope.launch(inOrder) {
                    onUploaded(file, true)

                    // Clearing progress to null marks the record as no longer uploading, on both
                    // success and failure.
                    savedAudioDao.editUploadProgress(file.id, null)
                    // playSpeaker runs only after a successful upload; a false result is reported
                    // by toast rather than passed to onUploaded, which has already been called
                    // with true.
                    if (!(djiManager.megaphoneManager.playSpeaker())) {
                        withContext(Dispatchers.Main) {
                            context.createToast(context.getString(R.string.failed_to_play_audio))
                        }
                    }
                }
            }

            // Clear the saved audio's upload progress and notify the UI upload has failed
            override fun onFailure(error: IDJIError) {
                viewModelScope.launch(inOrder) {
                    onUploaded(file, false)

                    savedAudioDao.editUploadProgress(file.id, null)
                    withContext(Dispatchers.Main) {
                        context.createToast(context.getString(R.string.failed_to_upload_audio))
                    }
                }
            }
        })
    }
}
