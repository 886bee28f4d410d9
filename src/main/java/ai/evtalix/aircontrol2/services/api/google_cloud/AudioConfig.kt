/*
 * Gson writes this as the audioConfig object of a speech request.
 */
package ai.evtalix.aircontrol2.services.api.google_cloud

import com.google.gson.annotations.SerializedName

data class AudioConfig(
        @SerializedName("audioEncoding") val audioEncoding: String)
