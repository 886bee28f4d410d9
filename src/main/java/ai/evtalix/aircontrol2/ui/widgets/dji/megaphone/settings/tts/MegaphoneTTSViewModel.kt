/*
 * Drives the megaphone text-to-speech flow: text is converted to an audio file through the
 * repository on the IO dispatcher, and that file is pushed to the drone with progress reports. On
 * success the audio plays on the speaker and the temporary files are deleted. Progress and errors
 * are exposed through one TTSProgressState flow, while toast and success notices are published as
 * SingleEvent values in their own state flows. Each sendTTS call cancels the previous job and
 * advances the request counter, and every upload callback compares its captured counter first, so
 * only the latest request can change the UI or play audio. cancelTextToSpeechJob advances the same
 * counter and cleans up the directory remembered by sendTTS.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.model.TTSProgressState
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepository
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.GetTTSListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.TextToSpeechStep

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MegaphoneTTSViewModel @Inject constructor(
    private val djiManager: DJIManager,
    private val ttsRepository: TTSRepository,
    private val networkConnection: NetworkConnection
) : ViewModel() {

    /**
     * Holds a string resource id wrapped in SingleEvent; it stays null until the first message and
     * keeps the last event afterwards.
     */
    private val _toastEvent = MutableStateFlow<SingleEvent<Int>?>(null)
    val toastEvent: StateFlow<SingleEvent<Int>?> = _toastEvent

    private val _successEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
    val successEvent: StateFlow<SingleEvent<Unit>?> = _successEvent

    private val _ttsCharacterCount = MutableStateFlow(0)
    val ttsCharacterCount: StateFlow<Int> = _ttsCharacterCount

    /**
     * Set by sendTTS and cleared only by cancelTextToSpeechJob, so its null check in
     * sendToastEvent suppresses toasts after a cancel.
     */
    private var textToSpeechJob: Job? = null

    // Bumped on every new request and on cancel, so upload callbacks of an older request are ignored.
    @Volatile
    private var ttsRequestId = 0

    val connectionStatus: StateFlow<Boolean> = networkConnection.connectionStatus
    val droneConnection: StateFlow<Boolean> = djiManager.droneConnected

    /**
     * Progress is 0 except during UPLOADING, when it carries the value reported by the drone
     * upload callback.
     */
    private val _ttsProgressState = MutableStateFlow(TTSProgressState())
    val ttsProgressState: StateFlow<TTSProgressState> = _ttsProgressState

    fun sendTTS(text: String, outputPath: String, fileName: String) {
        // Remembered so cancelTextToSpeechJob can delete the temp files of a request that is still
        // in flight.
        currentDirectory = outputPath
        textToSpeechJob?.cancel()
        ttsRequestId++

        textToSpeechJob = viewModelScope.launch(Dispatchers.IO) {
            updateTextToSpeechUI(TTSProgressState(0, TextToSpeechStep.NONE))
            val directory = File(outputPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The repository reports each intermediate step through this listener, and each step
            // is shown with progress 0.
            val listener = object : GetTTSListener {
                override fun onUpdate(step: TextToSpeechStep) {
                    updateTextToSpeechUI(TTSProgressState(0, step))
                }
            }

            // A null result means conversion failed: the error state and a toast are set, and no
            // upload starts.
            val outputFile = ttsRepository.getTTS(text, outputPath, fileName, listener)
            if (outputFile == null) {
                updateTextToSpeechUI(TTSProgressState(0, TextToSpeechStep.ERROR))
                sendToastEvent(R.string.couldn_t_convert_text_to_speech)
            } else {
                uploadTTS(outputPath, outputFile.absolutePath)
            }
        }
    }

    private fun uploadTTS(directoryPath: String, audioFilePath: String) {
        // Captured once so each callback can tell whether a newer request or a cancel has happened
        // since the upload began; for example, callbacks that captured 3 return early once the
        // counter reaches 4.
        val requestId = ttsRequestId
        djiManager.megaphoneManager.pushFileToDrone(
            audioFilePath,
            object : CommonCallbacks.CompletionCallbackWithProgress<Int> {
                override fun onProgressUpdate(value: Int?) {
                    if (requestId != ttsRequestId) return
                    // A null progress value is shown as 0.
                    val safeValue = value ?: 0
                    updateTextToSpeechUI(TTSProgressState(safeValue, TextToSpeechStep.UPLOADING))
                }

                override fun onSuccess() {
                    viewModelScope.launch {
                        // The request check runs after the one-second wait, so a cancel during
                        // that wait still prevents playback and the success event.
                        delay(1000)
                        if (requestId != ttsRequestId) return@launch
                        djiManager.megaphoneManager.playSpeaker()
                        sendSuccessEvent()
                        updateTextToSpeechUI(TTSProgressState(0, TextToSpeechStep.NONE))
                        onTextToSpeechFinished(directoryPath)
                    }
                }

                override fun onFailure(error: IDJIError) {
                    // Stale failures return before launching, so they neither show an error nor
                    // delete files that a newer request may be using in the same directory.
                    if (requestId != ttsRequestId) return
                    viewModelScope.launch {
                        updateTextToSpeechUI(TTSProgressState(0, TextToSpeechStep.ERROR))
                        sendToastEvent(R.string.couldn_t_send_text_to_aircraft)
                        onTextToSpeechFinished(directoryPath)
                    }
                }
            }
        )
    }

    private var currentDirectory: String? = null

    /**
     * Both upload completion paths call this to remove the temp files and forget the directory, so
     * a later cancel has nothing left to delete.
     */
    private suspend fun onTextToSpeechFinished(directoryPath: String) {
        ttsRepository.deleteTempFiles(directoryPath)
        currentDirectory = null
    }

    fun updateCharacterCount(count: Int) {
        _ttsCharacterCount.value = count
    }

    fun cancelTextToSpeechJob() {
        textToSpeechJob?.cancel()
        textToSpeechJob = null
        // Advancing the counter makes callbacks of the running upload return early, including a
        // success that is still waiting out its delay.
        ttsRequestId++

        // Deletion is launched because deleteTempFiles suspends. The progress reset below
        // therefore happens before the upload is stopped and the files are removed.
        viewModelScope.launch {
            djiManager.megaphoneManager.cancelUpload()
            currentDirectory?.let { ttsRepository.deleteTempFiles(it) }
            currentDirectory = null
        }

        _ttsProgressState.value = TTSProgressState(
            uploadProgress = 0,
            state = TextToSpeechStep.NONE
        )
    }

    private fun updateTextToSpeechUI(ttsProgressState: TTSProgressState) {
        _ttsProgressState.value = ttsProgressState
    }

    private fun sendToastEvent(message: Int) {
        // A toast is published only while a job reference exists, which rules out toasts after
        // cancelTextToSpeechJob but not after a job that finished normally.
        if (textToSpeechJob != null) {
            _toastEvent.value = SingleEvent(message)
        }
    }

    private fun sendSuccessEvent() {
        _successEvent.value = SingleEvent(Unit)
    }

    companion object {
        private const val TAG = "MegaphoneTTSViewModel"
    }
}
