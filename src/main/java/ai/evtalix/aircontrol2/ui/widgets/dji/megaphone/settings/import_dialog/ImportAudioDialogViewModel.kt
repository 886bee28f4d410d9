package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model.AudioTransformStep
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model.ImportAudioUpdate
import ai.evtalix.aircontrol2.util.audio.AudioProgressListener
import ai.evtalix.aircontrol2.util.audio.decoders.DecoderFactory
import ai.evtalix.aircontrol2.util.audio.decoders.IDecoder
import ai.evtalix.aircontrol2.util.audio.encoders.EvtalixOpusEncoder
import ai.evtalix.aircontrol2.util.audio.encoders.EncoderData
import ai.evtalix.aircontrol2.util.audio.encoders.IEncoder
import ai.evtalix.aircontrol2.util.ext.createToast

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import java.io.File
import java.util.UUID

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ImportAudioDialogViewModel @Inject constructor(
    private val context: Application,
    private val savedAudioDao: SavedAudioDao,
    private val evtalixAccountRepository: EvtalixAccountRepository
) : AndroidViewModel(context) {
    /**
     * Decoder instance.
     */
    private var decoder: IDecoder? = null

    /**
     * Encoder instance.
     */
    private var encoder: IEncoder? = null

    /**
     * Audio transform progress.
     */
    private val _transformProgress = MutableStateFlow(
        ImportAudioUpdate(
            step = AudioTransformStep.ENCODE,
            progress = 0
        )
    )
    val transformProgress: StateFlow<ImportAudioUpdate> = _transformProgress

    /**
     * Flag to track if the process has been cancelled by the user.
     */
    private var canceled = false

    /**
     * Transforms a user's audio input to .opus. Display a toast for any errors that may occur.
     *
     * Steps:
     * 1. Attempt to find the decoder for the audio file.
     * 2. If no decoder is found, display an error and return.
     * 3. Decode the audio file to a WAV file.
     * 4. Encode the WAV file to an OPUS file.
     * 5. Save the OPUS file to the database.
     * 6. Delete temp files and mark the progress as finished.
     */
    fun transformAudio(
        fileUri: Uri,
        duration: Long,
        fileName: String
    ) {
        // The work runs on the IO dispatcher because decoding, encoding and the database insert
        // block.
        viewModelScope.launch(Dispatchers.IO) {
            // Reset on every run so a cancel from an earlier import does not hide the error toasts
            // of this one.
            canceled = false

            /**
             * 1. Attempt to find the decoder for the audio file.
             */
            decoder = DecoderFactory.getDecoder(
                context.contentResolver.getType(
                    fileUri
                )
            )

            /**
             * 2. If no decoder is found, display an error and return.
             */
            if (decoder == null) {
                displayError()
                return@launch
            }

            // Decoded WAV files go to the temp directory and are deleted afterwards, while encoded
            // files go to the saved directory and stay.
            val outputDirectory = "${context.filesDir.absolutePath}/audio/" +
                    "temp"

            val savedAudioDirectory = "${context.filesDir.absolutePath}/audio/" +
                    "saved"

            // The progress flow starts out as ENCODE at 0, so observers are switched to DECODE
            // before decoding begins.
            _transformProgress.value = ImportAudioUpdate(
                step = AudioTransformStep.DECODE,
                progress = 0
            )

            /**
             * 3. Decode the audio file to a WAV file.
             */
            val wavPath: String? = decoder?.decode(context, fileUri, outputDirectory, fileName)

            // A null path means decoding failed or was cancelled; displayError tells the two apart
            // through the canceled flag.
            if (wavPath == null) {
                displayError()
                return@launch
            }

            // Initialize encoder with progress listener
            encoder = EvtalixOpusEncoder(object : AudioProgressListener {
                // Converts the encoder's byte counts to a whole percentage, for example 512 of
                // 2048 bytes gives 25.
                override fun onProgressUpdate(bytesRead: Long, totalBytes: Long) {
                    // Report encoding progress as a percentage
                    _transformProgress.value = ImportAudioUpdate(
                        step = AudioTransformStep.ENCODE,
                        progress = ((bytesRead.toDouble() / totalBytes) * 100).toInt()
                    )
                }
            })

            /**
             * 4. Encode the WAV file to an OPUS file.
             */
            val opusPath: String? = encoder?.encode(EncoderData(
                inputFilePath = wavPath,
                outputFileDirectory = savedAudioDirectory,
                fileName = UUID.randomUUID().toString()
            ))


            /**
             * 5. Save the OPUS file to the database.
             */
            if (opusPath != null) {
                // The file's absolute path and its size on disk are stored with the row.
                val savedAudioEntity = File(opusPath)
                // Without account data the row is stored with -1 for both account and profile id.
                val accountData = evtalixAccountRepository.accountData.value
                savedAudioDao.insert(
                    SavedAudioEntity(
                        audioFilePath = savedAudioEntity.absolutePath,
                        accountId = accountData?.accountId ?: -1,
                        profileId = accountData?.profileId ?: -1,
                        recordName = fileName,
                        duration = duration,
                        size = savedAudioEntity.length()
                    )
                )
            } else if (!canceled) {
                // The toast must be shown on the main thread, and it is skipped when the null
                // result came from a user cancel.
                withContext(Dispatchers.Main) {
                    context.createToast(
                        context.getString(
                            R.string.failed_to_import_audio
                        )
                    )
                }
            }

            /**
             * 6. Delete temp files and mark the progress as finished.
             */
            File(wavPath).let {
                // The intermediate WAV is removed whether encoding succeeded or not; only the
                // encoded file in the saved directory is kept.
                if (it.exists()) {
                    it.delete()
                }
            }

            // FINISHED with progress 0 marks the end of the run, whether the import succeeded or
            // failed.
            _transformProgress.value = ImportAudioUpdate(
                step = AudioTransformStep.FINISHED,
                progress = 0
            )
        }
    }

    /**
     * Ends a failed run: shows the failure toast unless the user cancelled, then always publishes
     * FINISHED so observers stop waiting.
     */
    private suspend fun displayError() {
        if (!canceled) {
            withContext(Dispatchers.Main) {
                context.createToast(
                    context.getString(
                        R.string.failed_to_import_audio
                    )
                )
            }
        }
        _transformProgress.value = ImportAudioUpdate(
            step = AudioTransformStep.FINISHED,
            progress = 0
        )
    }

    /**
     * Cancels both stages and sets the flag, so that a null result returned after a cancel ends
     * the run without a failure toast.
     */
    fun cancelTransform() {
        encoder?.cancel()
        decoder?.cancel()
        encoder = null
        decoder = null
        canceled = true
    }
}
