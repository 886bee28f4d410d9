package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * The default timestamp is captured at construction time in epoch milliseconds, not at sending.
 */
data class CompassLog(
    val type: String = LogType.COMPASS.type, // Defaults to the compass log type
    val timestamp: Long = System.currentTimeMillis(), // UNIX timestamp
    val data: CompassData                   // Contains compass heading
)
