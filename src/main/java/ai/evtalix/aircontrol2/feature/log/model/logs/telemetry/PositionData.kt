package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

/**
 * Position data containing latitude, longitude, and altitude
 */
data class PositionData(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double
)
