/*
 * Reads a WAV stream chunk by chunk and checks that it is plain 16-bit PCM. It then reads one
 * frame at a time, averages the frame's channels, and writes a 16 kHz little-endian PCM file. It
 * shares its isRunning flag with cancel as MP3Decoder does: each pass of the frame loop checks the
 * flag, and a cancelled or failed run deletes the partial file and returns null.
 */
package ai.evtalix.aircontrol2.util.audio.decoders

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes a 16-bit PCM WAV into the raw PCM that EvtalixOpusEncoder reads: 16-bit, mono, 16000 Hz,
 * resampled like MP3Decoder.
 */
class WAVDecoder : IDecoder {
    companion object {
        private const val TAG = "WAVDecoder"
        private const val OUTPUT_SAMPLE_RATE = 16000
    }

    private var isRunning = false

    override suspend fun decode(context: Context, uri: Uri, outputPath: String, fileName: String): String? =
        withContext(Dispatchers.IO) {
            cancel()
            isRunning = true
            val outputFile = File(outputPath, "$fileName.pcm")
            try {
                File(outputPath).mkdirs()
                DataInputStream(context.contentResolver.openInputStream(uri)!!.buffered()).use { input ->
                    val riff = ByteArray(12).also { input.readFully(it) }
                    // The 12-byte header holds RIFF, a size and WAVE. Anything else is not a WAV,
                    // and decode returns null.
                    if (String(riff, 0, 4) != "RIFF" || String(riff, 8, 4) != "WAVE") return@withContext null
                    var channels = 0
                    var sampleRate = 0
                    // Chunks up to the samples: "fmt " tells the layout, "data" holds the samples.
                    while (true) {
                        val header = ByteArray(8).also { input.readFully(it) }
                        // Every chunk header is a four-letter id followed by a little-endian
                        // 32-bit size.
                        val size = ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
                        val id = String(header, 0, 4)
                        if (id == "data") break
                        // Chunks are padded to an even length, so an odd size is skipped together
                        // with one extra byte.
                        val chunk = ByteArray(size + size % 2).also { input.readFully(it) }
                        if (id == "fmt ") {
                            val fmt = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN)
                            // The fmt chunk must have format tag 1 (PCM) at offset 0 and 16 bits
                            // per sample at offset 14. The channel count sits at offset 2 and the
                            // rate at offset 4.
                            if (fmt.getShort(0).toInt() != 1 || fmt.getShort(14).toInt() != 16) return@withContext null
                            channels = fmt.getShort(2).toInt()
                            sampleRate = fmt.getInt(4)
                        }
                    }
                    // A data chunk reached before any fmt chunk leaves channels at 0, so decode
                    // returns null.
                    if (channels == 0 || sampleRate <= 0) return@withContext null
                    val step = sampleRate.toDouble() / OUTPUT_SAMPLE_RATE
                    val frame = ByteArray(channels * 2)
                    var inputIndex = 0L
                    var nextOutput = 0.0
                    FileOutputStream(outputFile).buffered().use { out ->
                        while (isRunning) {
                            try {
                                // Frames are read until the stream ends, rather than counted from
                                // the data chunk size.
                                input.readFully(frame)
                            } catch (e: EOFException) {
                                break
                            }
                            // Down-mixes the channels and keeps the frame nearest each output sample.
                            while (inputIndex >= nextOutput) {
                                val samples = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN)
                                var sum = 0
                                for (c in 0 until channels) sum += samples.getShort(c * 2)
                                val sample = sum / channels
                                out.write(sample and 0xff)
                                out.write((sample shr 8) and 0xff)
                                nextOutput += step
                            }
                            inputIndex++
                        }
                    }
                }
                if (!isRunning) {
                    outputFile.delete()
                    null
                } else outputFile.absolutePath
            } catch (e: Exception) {
                Log.d(TAG, "decode: Failed to decode file: ${e.localizedMessage}")
                outputFile.delete()
                null
            } finally {
                isRunning = false
            }
        }

    override fun cancel() {
        isRunning = false
    }
}
