// Stand-in for Google Cloud Text-to-Speech (POST v1/text:synthesize on texttospeech.googleapis.com), which
// the megaphone's TTSRepositoryImp calls through GoogleApiService. It makes the audio from the text itself: each
// letter or digit is a tone of its own pitch, a space a pause, written as an MPEG-1 Layer III stream (32 kHz, mono,
// 64 kbit/s) whose frames each carry one spectral line, and returns it base64 encoded as the service does.
package ai.evtalix.backend

import java.io.ByteArrayOutputStream
import java.util.Base64

internal object TextToSpeech {
    private const val SAMPLE_RATE = 32_000
    private const val FRAME_BYTES = 288 // 144 * 64000 / 32000
    private const val FRAMES_PER_CHARACTER = 3

    fun synthesize(call: Call) {
        val body = call.json()
        val text = body["input"]?.asJsonObject?.get("text")?.asString
        val encoding = body["audioConfig"]?.asJsonObject?.get("audioEncoding")?.asString
        if (text.isNullOrEmpty()) return invalid(call, "Either `input.text` or `input.ssml` needs to be set.")
        if (encoding != "MP3") return invalid(call, "This service makes MP3 audio only, not $encoding.")
        call.send(200, mapOf("audioContent" to Base64.getEncoder().encodeToString(mp3(text)),
            "audioConfig" to mapOf("audioEncoding" to "MP3", "speakingRate" to 1.0, "pitch" to 0.0,
                "volumeGainDb" to 0.0, "sampleRateHertz" to SAMPLE_RATE)))
    }

    private fun invalid(call: Call, message: String) =
        call.send(400, mapOf("error" to mapOf("code" to 400, "message" to message, "status" to "INVALID_ARGUMENT")))

    /** The spectral line (of 576, 27.8 Hz apart) each character sounds at; null is silence. */
    private fun line(c: Char): Int? = if (c.isLetterOrDigit()) 10 + c.lowercaseChar().code % 40 else null

    fun mp3(text: String): ByteArray {
        val out = ByteArrayOutputStream()
        for (c in text) repeat(FRAMES_PER_CHARACTER) { out.write(frame(line(c))) }
        return out.toByteArray()
    }

    /** One frame: header, side information, and for both granules the Huffman code of one line of value 1. */
    private fun frame(line: Int?): ByteArray {
        // Big-value pairs up to the line, coded with table 1: (0,0) = 1, (1,0) = 01, (0,1) = 001, then its sign bit
        val data = Bits()
        val pairs = line?.let { it / 2 + 1 } ?: 0
        repeat(2) {
            for (p in 0 until pairs - 1) data.put(1, 1)
            if (line != null) if (line % 2 == 0) data.put(0b010, 3) else data.put(0b0010, 4)
        }
        val granuleBits = data.size / 2
        val side = Bits()
        side.put(0, 9).put(0, 5).put(0, 4) // main_data_begin, private bits, scfsi
        repeat(2) {
            side.put(granuleBits, 12).put(pairs, 9).put(if (line == null) 0 else 200, 8).put(0, 4) // length, big values, gain, scalefactor sizes
            side.put(0, 1).put(1, 5).put(1, 5).put(1, 5).put(0, 4).put(0, 3).put(0, 3) // long blocks, tables 1, regions
        }
        val frame = ByteArray(FRAME_BYTES)
        byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x58, 0xC0.toByte()).copyInto(frame) // MPEG-1 Layer III, 64 kbit/s, 32 kHz, mono
        side.bytes().copyInto(frame, 4)
        data.bytes().copyInto(frame, 4 + 17)
        return frame
    }

    private class Bits {
        private val bits = ArrayList<Boolean>()
        val size get() = bits.size
        fun put(value: Int, count: Int): Bits {
            for (i in count - 1 downTo 0) bits.add((value shr i) and 1 == 1)
            return this
        }
        fun bytes() = ByteArray((bits.size + 7) / 8).also { b ->
            bits.forEachIndexed { i, bit -> if (bit) b[i / 8] = (b[i / 8].toInt() or (0x80 shr (i % 8))).toByte() }
        }
    }
}
