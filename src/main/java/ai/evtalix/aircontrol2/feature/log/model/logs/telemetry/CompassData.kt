package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

/**
 * Data class for the `data` field in CompassLog.
 * Contains details about the compass heading.
 */
data class CompassData(
    val heading: Double // Compass heading
)
