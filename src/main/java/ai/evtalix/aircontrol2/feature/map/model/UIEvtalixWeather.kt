/*
 * Wraps a nullable EvtalixForecast for the map UI.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.services.api.weather.model.EvtalixForecast

data class UIEvtalixWeather(
    val forecast: EvtalixForecast?
)
