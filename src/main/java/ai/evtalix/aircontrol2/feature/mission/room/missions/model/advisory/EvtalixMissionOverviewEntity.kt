package ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory

import kotlinx.serialization.Serializable

/**
 * Data class describing an advisory.
 *
 * @param short Short version of the advisory.
 * @param full Full version of the advisory.
 * @param icon Optional icon identifier
 */
@Serializable
data class EvtalixMissionOverviewEntity(
    val short: String,
    val full: String,
    val icon: String?
)
