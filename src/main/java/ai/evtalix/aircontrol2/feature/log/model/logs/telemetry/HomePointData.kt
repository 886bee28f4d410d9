package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

/**
 * Data class for the `data` field in HomePointLog.
 * Contains details about the home point location.
 */
data class HomePointData(
    val longitude: Double, // Longitude of the home point
    val latitude: Double   // Latitude of the home point
)
