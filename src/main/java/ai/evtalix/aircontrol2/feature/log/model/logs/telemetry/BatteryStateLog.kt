package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * The timestamp default is taken in milliseconds when the log is built, not when sent.
 */
data class BatteryStateLog(
    val type: String = LogType.BATTERY.type, // Defaults to the battery log type
    val timestamp: Long = System.currentTimeMillis(), // UNIX timestamp
    val data: BatteryStateData               // Battery-specific details
)
