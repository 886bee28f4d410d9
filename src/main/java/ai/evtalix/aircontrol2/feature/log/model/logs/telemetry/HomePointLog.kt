package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * Type tag defaults to the home point type; timestamp defaults to epoch milliseconds at
 * construction.
 */
data class HomePointLog(
    val type: String = LogType.HOME_POINT.type, // Defaults to the home point log type
    val timestamp: Long = System.currentTimeMillis(), // UNIX timestamp
    val data: HomePointData                           // Contains home point details
)
