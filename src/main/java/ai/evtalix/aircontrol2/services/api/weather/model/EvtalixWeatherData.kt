/*
 * Holds the list of forecasts that a weather response carries in its data field.
 */
package ai.evtalix.aircontrol2.services.api.weather.model

data class EvtalixWeatherData(
    val forecasts: List<EvtalixForecast>
)
