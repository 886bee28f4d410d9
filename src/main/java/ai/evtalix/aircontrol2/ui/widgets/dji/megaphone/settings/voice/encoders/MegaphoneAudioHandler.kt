/*
 * Captures microphone audio and writes it two ways at once: raw PCM behind a WAV header, and
 * Opus-encoded data that is also handed to the given callback. Each recorded chunk goes to the raw
 * file and the encoder, and each encoded chunk goes to the encoded file and the callback. All file
 * writes run one at a time on a shared single-lane dispatcher. Call startRecording, then
 * stopRecording once; stopping waits for queued writes before closing files and patching the
 * header.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.encoders

import ai.evtalix.aircontrol2.util.FileUtils
import dji.v5.common.recorder.AudioRecordHandler
import dji.v5.common.recorder.EncodedDataCallback
import dji.v5.common.recorder.OpusEncoder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Construction opens both output paths with FileOutputStream, which replaces any existing content,
 * so each instance starts fresh files.
 */
class MegaphoneAudioHandler(
    val encodedDataCallback: EncodedDataCallback,
    val rawOutputPath: String,
    val audioOutputPath: String
) {

    companion object {
        private const val TAG = "MegaphoneAudioHandler"
    }

    /**
     * coroutine scope
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * runs one chunk's work at a time, so file writes and chunk delivery keep their arrival order
     */
    private val inOrder = Dispatchers.IO.limitedParallelism(1)

    /**
     * audio record handler
     */
    private val audioRecorderHandler = AudioRecordHandler.getInstance()

    /**
     * opus encoder
     */
    private val opusEncoder: OpusEncoder = OpusEncoder()

    /**
     * buffered output stream for the encoded audio
     */
    lateinit var audioBufferedOutputStream: BufferedOutputStream

    /**
     * buffered output stream for the raw wav audio
     */
    lateinit var rawBufferedOutputStream: BufferedOutputStream

    private fun deleteExtraFiles(){
        val toDelete = File(audioOutputPath)
        toDelete.delete()
    }

    init {
        this.audioRecorderHandler.init()
        // The encoder takes its format from the recorder's config, so the recorder must be
        // initialised first.
        this.opusEncoder.config(this.audioRecorderHandler.audioConfig)
        this.audioBufferedOutputStream = BufferedOutputStream(FileOutputStream(audioOutputPath))
        this.rawBufferedOutputStream = BufferedOutputStream(FileOutputStream(rawOutputPath))

        // Channel count and sample rate go into the header so players read the raw file in the
        // captured format.
        val channelCount = this.audioRecorderHandler.audioConfig.audioChannelCount
        val sampleRate = this.audioRecorderHandler.audioConfig.audioSampleRate
        // The header sizes are patched in stopRecording once the length is known
        rawBufferedOutputStream.write((FileUtils.addWavFileHeader(channelCount, sampleRate)))

        opusEncoder.setEncodedDataCallback { bytes, size ->
            coroutineScope.launch(inOrder) {
                audioBufferedOutputStream.write(bytes, 0, size)
            }
            coroutineScope.launch(inOrder) {
                encodedDataCallback.onAudioEncodedCallback(bytes, size)
            }
        }
        this.audioRecorderHandler.setDataCallBack { buff, size ->
            coroutineScope.launch(inOrder) {
                rawBufferedOutputStream.write(buff)
            }
            // The encoder gets the chunk straight away on the recorder's callback thread; only the
            // raw file write is queued.
            opusEncoder.putData(buff)
        }
    }

    fun startRecording() {
        this.audioRecorderHandler.start()
        opusEncoder.start()
    }

    suspend fun stopRecording() {
        this.audioRecorderHandler.stop()
        this.opusEncoder.release()
        // Waits for every queued write to finish, because closing the streams first would make
        // those pending writes fail.
        coroutineScope.coroutineContext[Job]?.children?.forEach { it.join() }
        this.audioBufferedOutputStream.flush()
        this.audioBufferedOutputStream.close()

        this.rawBufferedOutputStream.flush()
        this.rawBufferedOutputStream.close()

        // The raw file is reopened only after its buffered stream is closed, so the header patch
        // sees the final length on disk.
        val file = RandomAccessFile(rawOutputPath, "rw")
        FileUtils.updateWavHeader(file)
        file.close()

        // Releases the recorder; this instance cannot record again afterwards.
        this.audioRecorderHandler.release()
    }
}
