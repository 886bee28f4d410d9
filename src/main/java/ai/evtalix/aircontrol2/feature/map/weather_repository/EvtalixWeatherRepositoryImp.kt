/*
 * Fetches weather for a coordinate pair from the API service and publishes it through two state
 * flows. When connected, fetchWeather sets the view state to loading and picks the authenticated
 * or anonymous endpoint from the account repository's current values. On success it publishes the
 * first forecast after resetting the state to default. Any exception, including a null, failed or
 * empty response, is logged and sets the state to error, so the last published weather stays as it
 * was.
 */
package ai.evtalix.aircontrol2.feature.map.weather_repository

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.model.UIEvtalixWeather
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.ui.Constants
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EvtalixWeatherRepositoryImp @Inject constructor(
    coroutineScope: CoroutineScope,
    private val service: EvtalixApiService,
    private val locationService: LocationService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val networkConnection: NetworkConnection
) : EvtalixWeatherRepository {

    companion object {
        private const val TAG = "EvtalixWeatherRepository"
    }

    // View states: STATE_DEFAULT ready, STATE_LOADING loading, STATE_ERROR failed
    private val _viewState = MutableStateFlow(Constants.STATE_DEFAULT)

    override val viewState: StateFlow<Int> = _viewState

    /**
     * Holds a weather with no forecast until the first successful fetch.
     */
    private val _weather: MutableStateFlow<UIEvtalixWeather?> = MutableStateFlow(UIEvtalixWeather(null))

    /**
     * The cast is sound only because every value put into _weather, the initial placeholder and
     * each fetched result, is non-null.
     */
    override val weather: StateFlow<UIEvtalixWeather> = _weather as StateFlow<UIEvtalixWeather>


    override suspend fun fetchWeather(
        latitude: Double,
        longitude: Double
    ) {

        try {
            // When offline this returns before emitting anything, so both flows keep their values.
            // A null status throws here and ends in STATE_ERROR.
            if (!networkConnection.connectionStatus.value!!) return

            // Set to loading before any request; a missing or unsuccessful response ends in
            // STATE_ERROR.
            _viewState.emit(Constants.STATE_LOADING)

            val account = evtalixAccountRepository.currentAccount.value
            val authenticated = evtalixAccountRepository.authenticated.value!!
            val tokens = evtalixAccountRepository.tokens.value
            // The bearer-token endpoint is used only when an account exists, authenticated is true
            // and tokens are present. Otherwise the anonymous call is made.
            val response = if (account != null && authenticated && tokens != null) {
                service.getAuthenticatedWeather(latitude, longitude, "Bearer ${tokens.id_token}")
            } else {
                service.getWeather(latitude, longitude)
            } ?: throw IllegalStateException("No weather response")
            if (!response.isSuccessful) {
                throw IllegalStateException("Weather request failed: ${response.code()}")
            }
            val weatherResponse = response.body() ?: throw IllegalStateException("Empty weather body")
            // An empty forecast list gives a null forecast, the same shape as the initial
            // placeholder.
            val forecast = weatherResponse.data.forecasts.firstOrNull()
            val weather = UIEvtalixWeather(forecast)
            // The state returns to default before the new weather is emitted.
            _viewState.emit(Constants.STATE_DEFAULT)
            _weather.emit(weather)

        } catch (error: Exception) {
            Log.i(TAG, "fetchWeather: ${error.message}")
            _viewState.emit(Constants.STATE_ERROR)
        }

    }

}
