// Stand-in for Google Cloud Text-to-Speech (texttospeech.googleapis.com, v1/text:synthesize): speaks the given text as
// a tone per letter (its pitch from the letter, a vowel louder than a consonant), a pause per space and a longer one per
// punctuation mark, at 24 kHz mono, and answers it base64 encoded as MP3 (LAME's Java port) or LINEAR16 (WAV).
package ai.evtalix.backend

import com.google.gson.JsonObject
import de.sciss.jump3r.lowlevel.LameEncoder
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import javax.sound.sampled.AudioFormat
import kotlin.math.PI
import kotlin.math.sin

internal object Speech {
    private const val RATE = 24_000
    private const val LETTER = RATE / 10

    fun synthesize(call: Call, path: List<String>) {
        if (call.method != "POST" || path != listOf("v1", "text:synthesize")) return call.send(404, null)
        val body = call.json()
        // Only input.text is read: the voice, which the real API requires, is ignored, and an
        // SSML-only input answers 400.
        val text = body.getAsJsonObject("input")?.get("text")?.asString
        val encoding = body.getAsJsonObject("audioConfig")?.get("audioEncoding")?.asString
        if (text.isNullOrBlank()) return call.send(400, error("input.text is required."))
        val pcm = speak(text)
        // Only MP3 and LINEAR16 are made, where the real service also encodes OGG_OPUS, MULAW and
        // ALAW.
        val audio = when (encoding) {
            "MP3" -> mp3(pcm)
            "LINEAR16" -> wav(pcm)
            else -> return call.send(400, error("audioEncoding $encoding is not supported."))
        }
        // The request's speakingRate, pitch and sampleRateHertz are ignored, and fixed values are
        // sent back in their place.
        call.send(200, mapOf("audioContent" to Base64.getEncoder().encodeToString(audio),
            "audioConfig" to mapOf("audioEncoding" to encoding, "speakingRate" to 1.0, "pitch" to 0.0,
                "volumeGainDb" to 0.0, "sampleRateHertz" to RATE)))
    }

    private fun error(message: String) = mapOf("error" to mapOf("code" to 400, "message" to message, "status" to "INVALID_ARGUMENT"))

    /** 16-bit little-endian samples. */
    private fun speak(text: String): ByteArray {
        val out = ByteBuffer.allocate(text.length * LETTER * 3 * 2).order(ByteOrder.LITTLE_ENDIAN)
        text.lowercase().forEach { c ->
            val length = if (c.isLetterOrDigit() || c.isWhitespace()) LETTER else LETTER * 3
            val pitch = if (c.isLetterOrDigit()) 150.0 + 12 * (c.code % 32) else 0.0
            val loud = if (c in "aeiouy") 9_000 else 4_000
            for (i in 0 until length) {
                // A short fade in and out keeps the letters apart
                val envelope = minOf(i, length - i, 240) / 240.0
                out.putShort((sin(2 * PI * pitch * i / RATE) * loud * envelope).toInt().toShort())
            }
        }
        return out.array().copyOf(out.position())
    }

    private fun mp3(pcm: ByteArray): ByteArray {
        val encoder = LameEncoder(AudioFormat(RATE.toFloat(), 16, 1, true, false), 64, LameEncoder.CHANNEL_MODE_MONO,
            LameEncoder.QUALITY_MIDDLE, false)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(encoder.getMP3BufferSize())
        var offset = 0
        while (offset < pcm.size) {
            val length = minOf(encoder.getPCMBufferSize(), pcm.size - offset)
            out.write(buffer, 0, encoder.encodeBuffer(pcm, offset, length, buffer))
            offset += length
        }
        out.write(buffer, 0, encoder.encodeFinish(buffer))
        encoder.close()
        return out.toByteArray()
    }

    private fun wav(pcm: ByteArray): ByteArray = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm.size).put(pcm).array()
}
