/*
 * Defines a weather source with two observable state flows, a loading state and the latest
 * weather, which fetchWeather updates for a coordinate pair.
 */
package ai.evtalix.aircontrol2.feature.map.weather_repository

import ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather
import kotlinx.coroutines.flow.StateFlow

interface EvtalixWeatherRepository {

    val viewState: StateFlow<Int>

    val weather: StateFlow<UIEvtalixWeather>

    suspend fun fetchWeather(
        latitude: Double,
        longitude: Double
    )
}
