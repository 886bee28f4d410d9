/*
 * Mission payload whose field names are snake_case and whose status is a required plain string.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import java.util.UUID

/**
 * Each construction without an explicit uuid gets a fresh random UUID string.
 */
data class EvtalixMissionBody(
    val uuid: String = UUID.randomUUID().toString(),
    val title: String?,
    val starts_at: Long?,
    val stops_at: Long?,
    val timezone: String?,
    val notes: String?,
    val address: EvtalixMissionAddress?,
    val mission_participants: List<EvtalixMissionParticipant>?,
    val status: String
)
