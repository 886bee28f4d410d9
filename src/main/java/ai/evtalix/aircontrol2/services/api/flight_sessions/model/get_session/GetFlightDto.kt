/*
 * Models one flight as read through Gson, where each @SerializedName maps a snake_case JSON key
 * onto a camelCase property, so a property can be renamed safely but an annotation string must
 * match the wire key.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null; the session link is a uuid string
 * while other links are integer ids.
 */
data class GetFlightDto(
        @SerializedName("id") val id: Int?,
        @SerializedName("state") val state: String?,
        @SerializedName("flight_time") val flightTime: Long?,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("duration_in_seconds") val durationInSeconds: Int?,
        @SerializedName("origin_system") val originSystem: String?,
        @SerializedName("origin_method") val originMethod: String?,
        @SerializedName("origin_env") val originEnv: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("created_at") val createdAt: Long?,
        @SerializedName("updated_at") val updatedAt: Long?,
        @SerializedName("account_id") val accountId: Int?,
        @SerializedName("user_id") val userId: Int?,
        @SerializedName("aircraft_id") val aircraftId: Int?,
        @SerializedName("mission_id") val missionId: Int?,
        @SerializedName("flight_session_uuid") val flightSessionUuid: String?
)
