/*
 * Wraps the weather data with a status string; the forecasts sit inside data.
 */
package ai.evtalix.aircontrol2.services.api.weather.model

data class EvtalixWeatherResponse(
    val status: String,
    val data: EvtalixWeatherData
)
