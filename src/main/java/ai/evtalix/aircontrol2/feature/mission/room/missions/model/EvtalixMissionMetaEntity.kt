/*
 * Mutable, serializable status record for one mission, covering saving, progress and error state.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import kotlinx.serialization.Serializable

/**
 * timestamp is fixed at construction in epoch milliseconds, and errorCode stays -1 until a code is
 * set.
 */
@Serializable
data class EvtalixMissionMetaEntity(
    val timestamp: Long = System.currentTimeMillis(),
    var saved: Boolean = false,
    var progress: Int = 0,
    var error: Boolean = false,
    var errorCode: Int = -1,
    var errorMessage: String? = null
)
