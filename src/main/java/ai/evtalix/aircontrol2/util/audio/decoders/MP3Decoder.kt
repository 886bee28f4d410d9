/*
 * Runs MediaExtractor samples through a MediaCodec decoder, down-mixes and resamples the decoded
 * shorts, and writes them little-endian to a headerless file. One loop alternates between feeding
 * input and draining output until the decoder flags end of stream or cancel clears isRunning. That
 * flag is the state shared with cancel. decode sets it on entry and clears it on exit, and a
 * cancelled or failed run deletes its partial file and returns null.
 */
package ai.evtalix.aircontrol2.util.audio.decoders

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes an MP3 into the raw PCM that EvtalixOpusEncoder reads: 16-bit, mono, 16000 Hz.
 */
class MP3Decoder : IDecoder {
    companion object {
        private const val TAG = "MP3Decoder"
        private const val OUTPUT_SAMPLE_RATE = 16000
        private const val TIMEOUT_US = 10_000L
    }

    private var isRunning = false

    override suspend fun decode(context: Context, uri: Uri, outputPath: String, fileName: String): String? =
        withContext(Dispatchers.IO) {
            cancel()
            isRunning = true
            val outputFile = File(outputPath, "$fileName.pcm")
            val extractor = MediaExtractor()
            var codec: MediaCodec? = null
            try {
                File(outputPath).mkdirs()
                extractor.setDataSource(context, uri, null)
                // The first track whose MIME type starts with audio/ is decoded. A file with no
                // such track returns null.
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return@withContext null
                extractor.selectTrack(track)
                val format = extractor.getTrackFormat(track)
                // Taken from the track for now, because the decoder may report a different output
                // rate or channel count.
                var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                codec.configure(format, null, null, 0)
                codec.start()

                val info = MediaCodec.BufferInfo()
                var inputDone = false
                // Position in the output stream in input samples, kept as a fraction so the
                // resampling stays even across decoder buffers.
                var nextOutput = 0.0
                var inputIndex = 0L
                FileOutputStream(outputFile).buffered().use { out ->
                    while (isRunning) {
                        if (!inputDone) {
                            // The 10 ms timeouts keep the loop polling both sides instead of
                            // blocking on one. When no buffer is available, the loop just waits
                            // for the next pass.
                            val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                            if (inIndex >= 0) {
                                val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                                // readSampleData returns a negative size once the track is
                                // exhausted. That is passed on to the decoder as an empty
                                // end-of-stream buffer.
                                if (size < 0) {
                                    codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                    inputDone = true
                                } else {
                                    codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                    extractor.advance()
                                }
                            }
                        }
                        val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                        // A format change replaces the rate and channel count used for the buffers
                        // that follow. Other negative indices, such as try-again-later, fall
                        // through to the next pass.
                        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            sampleRate = codec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        } else if (outIndex >= 0) {
                            val samples = codec.getOutputBuffer(outIndex)!!
                                .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                            // Example: 44100 Hz stereo gives a step of 2.75625. A 4608-byte buffer
                            // holds 4608 / 2 / 2 = 1152 frames, and output positions from 0 up to
                            // 1149.4 yield 418 samples.
                            val frames = info.size / 2 / channels
                            val step = sampleRate.toDouble() / OUTPUT_SAMPLE_RATE
                            // Down-mixes the channels and keeps the frame nearest each output
                            // sample.
                            while (nextOutput < inputIndex + frames) {
                                // The fractional position is truncated to a frame within this
                                // buffer. Positions below inputIndex were already written from
                                // earlier buffers.
                                val frame = (nextOutput - inputIndex).toInt()
                                var sum = 0
                                for (c in 0 until channels) sum += samples.get(frame * channels + c)
                                val sample = sum / channels
                                // Writing the low byte and then the high byte gives little-endian
                                // 16-bit samples. For example, -2 is written as 0xFE 0xFF.
                                out.write(sample and 0xff)
                                out.write((sample shr 8) and 0xff)
                                nextOutput += step
                            }
                            inputIndex += frames
                            codec.releaseOutputBuffer(outIndex, false)
                            // The end-of-stream flag is checked only after this buffer's samples
                            // are written and the buffer is released.
                            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                        }
                    }
                }
                // A cancel during the loop leaves isRunning false at this point, so the partial
                // file is deleted and null is returned.
                if (!isRunning) {
                    outputFile.delete()
                    null
                } else outputFile.absolutePath
            } catch (e: Exception) {
                Log.d(TAG, "decode: Failed to decode file: ${e.localizedMessage}")
                outputFile.delete()
                null
            } finally {
                // This block runs on every exit, early returns included, so the flag is cleared
                // and the codec and extractor are released.
                isRunning = false
                codec?.stop()
                codec?.release()
                extractor.release()
            }
        }

    override fun cancel() {
        isRunning = false
    }
}
