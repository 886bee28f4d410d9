package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * Timestamp defaults to epoch milliseconds at construction; pass one explicitly to record the
 * reading time.
 */
data class GPSLog(
    val type: String = LogType.GPS.type, // Defaults to the GPS log type
    val timestamp: Long = System.currentTimeMillis(), // UNIX timestamp
    val data: GPSData                               // Specific GPS telemetry
)
