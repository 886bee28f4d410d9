/*
 * Shared megaphone settings: accepted audio MIME types, storage folders, Opus encoder parameters
 * and the cap on recording length.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone

object MegaphoneConstants {
    val validMimeTypes = arrayOf("audio/wav", "audio/x-wav", "audio/x-wav-11khz", "audio/x-wav-6khz", "audio/mpeg")

    /**
     * These paths have no leading slash, so callers must resolve them against a base directory.
     */
    const val SAVED_AUDIO_PATH = "audio/saved"
    const val TEMP_AUDIO_PATH = "audio/temp"
    const val AUDIO_RECORDINGS_PATH = "audio/recordings"

    const val OPUS_SAMPLE_RATE: Int = 16000 // Sample rate in Hz
    const val OPUS_CHANNEL_COUNT: Int = 1 // Mono channel
    const val OPUS_BUFFER_SIZE: Int = 1280

    //3 minutes
    const val MAX_AUDIO_DURATION: Long = 180000L
}
