package ai.evtalix.aircontrol2.util.audio.decoders

/**
 * Picks the decoder for a file's MIME type; null when no decoder handles it.
 */
object DecoderFactory {
    fun getDecoder(mimeType: String?): IDecoder? =
        when (mimeType) {
            "audio/mpeg", "audio/mp3" -> MP3Decoder()
            "audio/wav", "audio/x-wav", "audio/x-wav-11khz", "audio/x-wav-6khz" -> WAVDecoder()
            else -> null
        }
}
