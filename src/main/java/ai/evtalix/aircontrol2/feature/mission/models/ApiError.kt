/*
 * Models an error response as a numeric code, per-field message lists and a success flag.
 */
package ai.evtalix.aircontrol2.feature.mission.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    val code: Int = -1,
    val errors: MutableMap<String, List<String>> = mutableMapOf(),
    val success: Boolean = false
)
