package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * Position log with latitude, longitude, and altitude
 */
data class PositionLog(
    val type: String = LogType.POSITION.type,
    val timestamp: Long = System.currentTimeMillis(),
    val data: PositionData
)
