package ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization; all three fields are required, so input missing any of
 * them fails decoding.
 */
@Serializable
data class EvtalixMissionAdvisoryItemDetailEntity(
    val type: String,    // Detail type
    val key: String,     // Human readable label
    val value: String    // Actual value
)
