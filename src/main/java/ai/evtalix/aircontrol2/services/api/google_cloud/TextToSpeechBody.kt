/*
 * Speech request body; Gson writes its AudioConfig, TextToSpeechInput and VoiceParameters under
 * the keys audioConfig, input and voice.
 */
package ai.evtalix.aircontrol2.services.api.google_cloud

import com.google.gson.annotations.SerializedName

data class TextToSpeechBody(
        @SerializedName("audioConfig") val audioConfig: AudioConfig,
        @SerializedName("input") val input: TextToSpeechInput,
        @SerializedName("voice") val voice: VoiceParameters)
