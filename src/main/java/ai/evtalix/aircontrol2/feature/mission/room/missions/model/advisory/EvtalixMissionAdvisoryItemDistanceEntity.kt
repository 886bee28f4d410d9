/*
 * Serializable distance pairing a numeric value with a unit, which is "meters" when omitted.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory

import kotlinx.serialization.Serializable

/**
 * Only an omitted unit becomes "meters"; an explicit null stays null.
 */
@Serializable
data class EvtalixMissionAdvisoryItemDistanceEntity(
    val value: Double,
    val unit: String? = "meters"
)
