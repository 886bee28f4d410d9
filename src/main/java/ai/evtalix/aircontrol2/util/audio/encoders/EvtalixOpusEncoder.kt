/*
 * Streams a raw 16-bit PCM file in fixed-size chunks into an OpusEncoder and appends the encoded
 * frames it returns through a callback to a .opus file. encode is a suspending loop that pauses 10
 * ms between chunks and reports progress as bytes read against the input length. cancel clears the
 * shared isRunning flag, so the loop stops at its next check. A cancelled run deletes its partial
 * file and returns null, and any exception also returns null.
 */
package ai.evtalix.aircontrol2.util.audio.encoders

import ai.evtalix.aircontrol2.util.audio.AudioProgressListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.MegaphoneConstants
import android.media.AudioFormat
import android.util.Log
import dji.v5.common.recorder.AudioConfig
import dji.v5.common.recorder.OpusEncoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.delay

class EvtalixOpusEncoder(private val progressListener: AudioProgressListener? = null) : IEncoder {
    companion object {
        private const val TAG = "PCMEncoder"
    }

    private var opusEncoder: OpusEncoder? = null

    internal var outputFileStream: FileOutputStream? = null
    private var inputStream: FileInputStream? = null

    /**
     * This flag is shared between encode and cancel and is checked only between chunks.
     */
    private var isRunning = false

    override suspend fun encode(encoderData: EncoderData): String? {
        cancel()

        // For example, directory "/x/out" and name "a" give "/x/out/a.opus".
        val audioFileName = encoderData.outputFileDirectory + "/" + encoderData.fileName + ".opus"
        // This is nullable so the cancel branch can turn the result into null.
        var audioFile: String? = audioFileName
        return try {
            isRunning = true
            val outputFile = File(encoderData.outputFileDirectory)

            if (!outputFile.exists()) {
                outputFile.mkdirs()
            }

            outputFileStream = FileOutputStream(audioFileName)

            opusEncoder = OpusEncoder()

            val audioConfig = AudioConfig()
            audioConfig.audioSampleRate = MegaphoneConstants.OPUS_SAMPLE_RATE
            audioConfig.audioChannelCount = MegaphoneConstants.OPUS_CHANNEL_COUNT
            audioConfig.audioFormat = AudioFormat.ENCODING_PCM_16BIT
            audioConfig.bufferSize = MegaphoneConstants.OPUS_BUFFER_SIZE

            // The encoder is configured before its callback is set and before start is called.
            opusEncoder?.config(audioConfig)

            inputStream = FileInputStream(encoderData.inputFilePath)
            // Encoded frames are written to the output file in the order they come
            opusEncoder?.setEncodedDataCallback { data, dataLen ->
                try {
                    outputFileStream?.write(data, 0, dataLen)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            opusEncoder?.start()

            val inputFile = File(encoderData.inputFilePath)
            val totalBytes = inputFile.length()
            var bytesProcessed: Long = 0

            inputStream?.buffered(MegaphoneConstants.OPUS_BUFFER_SIZE)?.use { bufferedInputStream ->
                val buffer = ByteArray(MegaphoneConstants.OPUS_BUFFER_SIZE)
                while (isRunning) {
                    val read = bufferedInputStream.read(buffer)
                    // At end of stream, progress is reported as complete, for example (2500,
                    // 2500), before the loop exits.
                    if (read <= 0) {
                        progressListener?.onProgressUpdate(totalBytes, totalBytes)
                        break
                    }
                    // With 1000-byte chunks on a 2500-byte input, progress goes 1000, 2000, 2500,
                    // followed by the final complete report.
                    bytesProcessed += read
                    progressListener?.onProgressUpdate(bytesProcessed, totalBytes)
                    opusEncoder?.putData(buffer)
                    // Suspending here paces the input and gives a cancel call the chance to run.
                    delay(10)
                }
            }
            // Cancelled while encoding: drop the partial output
            if (!isRunning) {
                val file = File(audioFileName)
                file.takeIf { it.exists() }?.delete()
                audioFile = null
            }
            audioFile
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "encode: Failed to encode file: ${e.localizedMessage}")
            null
        } finally {
            // This runs after success, cancellation or failure, and it releases the encoder before
            // closing both streams.
            isRunning = false
            opusEncoder?.release()
            inputStream?.close()
            outputFileStream?.close()
        }
    }

    override fun cancel() {
        isRunning = false
    }

}
