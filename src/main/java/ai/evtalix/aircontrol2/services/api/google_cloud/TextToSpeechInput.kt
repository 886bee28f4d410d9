package ai.evtalix.aircontrol2.services.api.google_cloud

import com.google.gson.annotations.SerializedName

/**
 * The text to speak, sent under the "text" key.
 */
data class TextToSpeechInput(
        @SerializedName("text") val text: String)
