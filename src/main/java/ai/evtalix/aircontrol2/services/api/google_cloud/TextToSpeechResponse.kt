/*
 * Parsed speech response: Gson reads audioConfig into ResponseAudioConfig and keeps audioContent
 * as a raw string.
 */
package ai.evtalix.aircontrol2.services.api.google_cloud

data class TextToSpeechResponse(
        val audioConfig: ResponseAudioConfig,
        val audioContent: String
)
