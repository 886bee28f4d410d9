/*
 * Carries one airspace weather report as nullable fields that all default to null, so any subset
 * of values can be given and the rest stay null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.airspace

/**
 * As a data class, two reports with equal field values compare equal, and copy() can change single
 * fields.
 */
data class EvtalixMissionAirspaceWeatherDto(
    val icon: String? = null,
    val sunrise: String? = null,
    val sunset: String? = null,
    val summary: String? = null,
    val temperature: Double? = null,
    val temperature_feels_like: Double? = null,
    val dewpoint: Double? = null,
    val humidity: Double? = null,
    val precipitation: String? = null,
    val precipitation_type: String? = null,
    val windspeed: Double? = null,
    val winddirection: String? = null,
    val visibility: Double? = null,
    val kp_index: String? = null,
    val density_altitude_meters: Double? = null,
    val windgust: Double? = null,
)
