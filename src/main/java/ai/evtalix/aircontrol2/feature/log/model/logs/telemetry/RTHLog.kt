package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * RTH (Return to Home) log with status and coordinates
 */
data class RTHLog(
    val type: String = LogType.RTH.type,
    val timestamp: Long = System.currentTimeMillis(),
    val data: RTHData
)
