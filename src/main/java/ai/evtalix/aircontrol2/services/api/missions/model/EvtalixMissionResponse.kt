/*
 * Envelope holding a status string, success flag and optional mission payload.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionResponse (
    val status: String,
    val success: Boolean,
    val data: EvtalixMissionDto?
)
