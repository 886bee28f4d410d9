package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

/**
 * Data class for the `data` field in GPSLog.
 * Contains GPS-specific telemetry details.
 */
data class GPSData(
    val satellites: Int,  // Number of satellites
    val quality: Int      // Signal quality
)
