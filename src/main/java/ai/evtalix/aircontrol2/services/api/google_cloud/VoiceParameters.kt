/*
 * Voice choice for a request; Gson writes all three strings, unchecked, under their SerializedName
 * keys.
 */
package ai.evtalix.aircontrol2.services.api.google_cloud

import com.google.gson.annotations.SerializedName

data class VoiceParameters (
        @SerializedName("languageCode") val languageCode: String,
        @SerializedName("name") val name: String,
        @SerializedName("ssmlGender") val ssmlGender: String)
