/*
 * Records microphone audio into a timestamped .wav and .opus pair, streams each encoded chunk live
 * to the aircraft megaphone, and offers local playback, broadcast and save actions to a widget.
 * startAudioRecording stops local playback, clears the recordings folder, opens real-time
 * transmission and starts MegaphoneAudioHandler, whose chunks go out one by one through
 * transferAudioToDrone. stopAudioRecording stops the handler, appends the end-of-data marker, then
 * writes length and outcome into the shared megaphoneFiles state. Each callback-based
 * MegaphoneManager call is wrapped in suspendCancellableCoroutine so it returns a Boolean. Results
 * reach the UI only through StateFlows, with failures shown as toast events.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.encoders.MegaphoneAudioHandler
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.AudioFileInfo
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.MegaphoneRecordFiles

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.recorder.EncodedDataCallback
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MegaphoneVoiceWidgetModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    WidgetModel(djiSdkModel, keyedStore) {

    private var mediaPlayer: MediaPlayer? = null
    private var megaphoneAudioHandler: MegaphoneAudioHandler? = null
    /**
     * SupervisorJob keeps one failing chunk transfer, broadcast or deletion job from cancelling
     * the other jobs launched here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // StateFlows for audio playback state
    private val _isPlayingAudio = MutableStateFlow(false)
    val isPlayingAudio: StateFlow<Boolean> = _isPlayingAudio.asStateFlow()

    // StateFlows for audio file management
    private val _megaphoneFiles = MutableStateFlow<MegaphoneRecordFiles?>(null)
    val megaphoneFiles: StateFlow<MegaphoneRecordFiles?> = _megaphoneFiles.asStateFlow()

    // StateFlow for real-time streaming status
    private val _isLiveStreaming = MutableStateFlow(false)
    val isLiveStreaming: StateFlow<Boolean> = _isLiveStreaming.asStateFlow()

    // StateFlow for handling toast notifications
    private val _toastEvent = MutableStateFlow<SingleEvent<String>?>(null)
    /**
     * Holds the latest toast message and stays null until the first failure is reported.
     */
    val toastEvent: StateFlow<SingleEvent<String>?> = _toastEvent.asStateFlow()

    override fun inSetup() {}

    override fun inCleanup() {}

    companion object {
        private const val TAG = "MegaphoneVoiceWidgetMod"
    }

    // region: Audio Record
    suspend fun startAudioRecording(context: Context) {

        // Any earlier playback is stopped and released so the old player does not keep running
        // while the next recording starts.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        // The folder is listed synchronously before setupAudioFile creates the new pair, so the
        // background deletion only removes older files.
        deleteOldRecordings("${context.filesDir.absolutePath}/audio/recordings")

        val files = setupAudioFile(context)

        // A failure only raises a toast; recording still goes ahead.
        if (!prepareAudioToMegaphone())
            _toastEvent.emit(SingleEvent("Failed to prepare megaphone for audio"))

        // When setupAudioFile returned null, both paths fall back to empty strings before reaching
        // the handler.
        val pcmData: String = files?.raw?.filePath ?: ""
        val encodedData: String = files?.standard?.filePath ?: ""

        megaphoneAudioHandler = MegaphoneAudioHandler(
            dataCallback(),
            pcmData,
            encodedData
        )

        megaphoneAudioHandler?.startRecording()

        // Published after recording starts, carrying isRecording true and no length yet.
        _megaphoneFiles.value = files
    }

    /**
     * stopDuration is stored as the length unchanged, so its unit is whatever the caller uses.
     */
    suspend fun stopAudioRecording(stopDuration: Long) {
        megaphoneAudioHandler?.stopRecording()
        // The end-of-data marker is requested only after the handler has been told to stop.
        val success = stopAudioTransferToDrone()
        if (!success) _toastEvent.emit(SingleEvent("Failed to stop audio transfer to drone."))

        // success records whether EOF was accepted. isRecording false marks the recording as stopped,
        // unlike the true set in setupAudioFile.
        _megaphoneFiles.value = _megaphoneFiles.value?.copy(
            length = stopDuration,
            success = success,
            isRecording = false,
        )
    }

    private fun setupAudioFile(context: Context): MegaphoneRecordFiles? {
        try {
            val audioFilePath = "${context.filesDir.absolutePath}/audio/recordings"
            val audioDirectory = File(audioFilePath)
            if (!audioDirectory.exists()) {
                audioDirectory.mkdirs()
            }

            // Both files share the same millisecond base name, for example 123.opus and 123.wav,
            // which pairs them.
            val currentTime = System.currentTimeMillis()

            val opusFile = File("$audioFilePath/$currentTime.opus")
            opusFile.createNewFile()

            val wavFile = File("$audioFilePath/$currentTime.wav")
            wavFile.createNewFile()

            val opusInfo = AudioFileInfo(
                opusFile.absolutePath,
                opusFile.name,
                ".opus"
            )

            val wavInfo = AudioFileInfo(
                wavFile.absolutePath,
                wavFile.name,
                ".wav"
            )

            return MegaphoneRecordFiles(
                standard = opusInfo,
                raw = wavInfo,
                length = null,
                isRecording = true,
                success = true,
            )
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d(TAG, "setupAudioFile: Error: ${e.localizedMessage}")
        }
        // Any IOException while creating the folder or files yields null instead of a partial
        // result.
        return null
    }

    // Forwards every encoded chunk to the drone's megaphone
    private fun dataCallback(): EncodedDataCallback {
        // UNDISPATCHED runs the coroutine on the callback thread up to its first suspension, so
        // sendRealTimeDataToMegaphone is called in chunk order rather than the order in which the
        // IO pool picks up jobs. The returned Boolean is ignored.
        return EncodedDataCallback { data, size ->
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                transferAudioToDrone(data, size)
            }
        }
    }

    /**
     * Plays the raw .wav file of the current megaphoneFiles value; any exception from setting the
     * source, prepare or start returns false. prepare here blocks until the file is ready.
     */
    fun playAudio(): Boolean {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.apply {
                setDataSource(megaphoneFiles.value?.raw?.filePath)
                prepare()
                start()
                _isPlayingAudio.value = true

                // Clears the playing flag when playback ends on its own; the player stays
                // allocated until stopAudio or the next playAudio releases it.
                setOnCompletionListener {
                    _isPlayingAudio.value = false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Does nothing to the player when it is null, and clears the playing flag even if stop or
     * release throws.
     */
    fun stopAudio() {
        try {
            mediaPlayer?.apply {
                stop()
                release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        _isPlayingAudio.value = false
    }

    /**
     * The isActive check keeps a late or repeated SDK callback from resuming a continuation that
     * has already completed or been cancelled. The error detail is dropped and only false is
     * returned.
     */
    private suspend fun prepareAudioToMegaphone(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().startRealTimeTransmission(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * Sends a single chunk and reports whether the megaphone accepted it.
     */
    suspend fun transferAudioToDrone(data: ByteArray, size: Int): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().sendRealTimeDataToMegaphone(
                data,
                size,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) continuation.resume(true)
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) continuation.resume(false)
                    }
                })
        }
    }

    private suspend fun stopAudioTransferToDrone(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().appendEOFToRealTimeData(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * Runs on the IO scope so the caller does not suspend; a failed start is reported only as a
     * toast.
     */
    fun playBroadcast(){
        coroutineScope.launch {
        if (!playBroadcastAsync()) {
                _toastEvent.emit(SingleEvent("Failed to broadcast audio."))
            }
        }
    }

    private suspend fun playBroadcastAsync(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().startPlay(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(error: IDJIError) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * copyTo refuses to overwrite, so an existing file of the same name, like a missing source,
     * raises an IOException and returns false.
     */
    fun saveAudio(targetFile: String, outputDir: String) : Boolean {
        try {
            val source = File(targetFile)
            val fileName = source.name
            val destination = File(outputDir, fileName)

            source.copyTo(destination, overwrite = false)
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Deletes every entry in the folder; listFiles gives null when the path is not a directory,
     * and then nothing is launched.
     */
    private fun deleteOldRecordings(path: String) {
        val recordingDir = File(path)
        if (recordingDir.exists()) {
            recordingDir.listFiles()?.let {
                coroutineScope.launch {
                    it.forEach { file ->
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Lets the caller replace or clear the current files; playAudio reads its raw path from this
     * value.
     */
    fun setMegaphoneFiles(recordFiles: MegaphoneRecordFiles?) {
        _megaphoneFiles.value = recordFiles
    }

    /**
     * Only stores the flag for observers of isLiveStreaming.
     */
    fun setIsStreaming(value: Boolean) {
        _isLiveStreaming.value = value
    }
    // endregion
}
