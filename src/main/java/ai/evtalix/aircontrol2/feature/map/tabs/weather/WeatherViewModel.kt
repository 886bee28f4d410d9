/*
 * Turns the weather repository's forecast stream into UI state for the map's weather tab. Placing
 * a marker starts a repository fetch, and results come back only through the repository's weather
 * flow, which init collects for the ViewModel's lifetime. Each emitted forecast rewrites the
 * temperature text, the icon resource and the widget list together. A null forecast resets them to
 * the " -- " placeholder, the icon for a null code and an empty list.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository
import ai.evtalix.aircontrol2.util.conversion.ConversionUtils
import ai.evtalix.aircontrol2.util.v1_utils.WeatherUtils
import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class WeatherViewModel @Inject constructor(
    application: Application,
    private val evtalixWeatherRepository: EvtalixWeatherRepository
) : ObservableViewModel(application = application) {

    @get:Bindable
    val weather = evtalixWeatherRepository.weather
    val weatherState = evtalixWeatherRepository.viewState

    @get:Bindable
    val weatherIconResID = MutableLiveData<Int>(R.drawable.transparent)

    @get:Bindable
    val actualTemperature = MutableLiveData(" -- ")

    internal val weatherWidgetUtils = WeatherWidgetUtils(application.applicationContext)
    /**
     * The mutable flow is written only by the collector in init; views read it through the
     * read-only weatherWidgetList.
     */
    internal val _weatherWidgetList = MutableStateFlow<List<WeatherWidget>>(listOf())
    val weatherWidgetList: StateFlow<List<WeatherWidget>> = _weatherWidgetList

    fun onNewMarkerPlaced(latitude: Double, longitude: Double) {
        // The fetch runs on Dispatchers.IO to keep the repository call off the main thread;
        // nothing is returned here, and the view updates when the weather flow emits.
        viewModelScope.launch(Dispatchers.IO) {
            evtalixWeatherRepository.fetchWeather(latitude = latitude, longitude = longitude)
        }
    }

    init {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, which is what
        // allows the LiveData .value assignments below.
        viewModelScope.launch {
            weather.collect {
                val forecast = it?.forecast
                // The actual temperature is passed with the "celsius" unit to convertToLocale for
                // locale formatting; a missing forecast, temperature or actual value falls back to
                // the same " -- " as the initial value.
                actualTemperature.value = forecast?.temperature?.actual?.let { actual ->
                    ConversionUtils.convertToLocale(
                        application.applicationContext,
                        "celsius",
                        actual
                    )
                } ?: " -- "
                weatherIconResID.value = WeatherUtils.getWeatherIconResID(forecast?.icon)

                // The order of the adds is the order the cards appear: SUMMARY first and SPACER
                // last, giving nine widgets for a non-null forecast and none otherwise.
                val widgets = mutableListOf<WeatherWidget>()
                forecast?.let {
                    widgets.add(weatherWidgetUtils.build(WeatherWidgetUtils.Type.SUMMARY, forecast))
                    widgets.add(weatherWidgetUtils.build(WeatherWidgetUtils.Type.WIND, forecast))
                    widgets.add(weatherWidgetUtils.build(WeatherWidgetUtils.Type.GUSTS, forecast))
                    widgets.add(
                        weatherWidgetUtils.build(
                            WeatherWidgetUtils.Type.VISIBILITY,
                            forecast
                        )
                    )
                    widgets.add(
                        weatherWidgetUtils.build(
                            WeatherWidgetUtils.Type.HUMIDITY,
                            forecast
                        )
                    )
                    widgets.add(weatherWidgetUtils.build(WeatherWidgetUtils.Type.CLOUDS, forecast))
                    widgets.add(
                        weatherWidgetUtils.build(
                            WeatherWidgetUtils.Type.DAYLIGHT,
                            forecast
                        )
                    )
                    widgets.add(
                        weatherWidgetUtils.build(
                            WeatherWidgetUtils.Type.KP_INDEX,
                            forecast
                        )
                    )
                    widgets.add(
                        weatherWidgetUtils.build(
                            WeatherWidgetUtils.Type.SPACER,
                            forecast
                        )
                    )
                }

                // StateFlow skips values equal to its current one, and WeatherWidget is a data
                // class, so a forecast that builds identical widgets produces no new emission.
                _weatherWidgetList.value = widgets
            }
        }
    }

    companion object {
        private const val TAG = "WeatherViewModel"
    }
}
