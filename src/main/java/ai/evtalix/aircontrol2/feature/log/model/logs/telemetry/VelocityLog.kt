package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType
import kotlinx.serialization.Serializable

/**
 * Log class for velocity data.
 */
@Serializable
data class VelocityLog(
    val type: String = LogType.VELOCITY.type,
    val timestamp: Long = System.currentTimeMillis(),
    val data: VelocityData
)
