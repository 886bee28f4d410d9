package ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace

import kotlinx.serialization.Serializable

/**
 * Stored form of the weather at the mission's location; every reading may be absent.
 */
@Serializable
data class EvtalixMissionAirspaceWeatherEntity(
    val icon: String? = null,
    val sunrise: String? = null,
    val sunset: String? = null,
    val summary: String? = null,
    val temperature: Double? = null,
    val temperatureFeelsLike: Double? = null,
    val dewPoint: Double? = null,
    val humidity: Double? = null,
    val precipitation: String? = null,
    val precipitationType: String? = null,
    val windSpeed: Double? = null,
    val windDirection: String? = null,
    val visibility: Double? = null,
    val kpIndex: String? = null,
    val densityAltitudeMeters: Double? = null,
    val windGust: Double? = null,
)
