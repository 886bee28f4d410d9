package ai.evtalix.aircontrol2.feature.map.tabs.weather

import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepositoryImp
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.conversion.ConversionUtils
import ai.evtalix.backend.StandInBackend

import android.location.Location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

import retrofit2.Retrofit

/**
 * The weather tab's cards at a pin, built by WeatherViewModel and WeatherWidgetUtils from the
 * stand-in backend's forecast; a second pin gives its own cards.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherAtPinTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the first non-empty card list that differs from previous (null accepts any non-empty
     * list); throws after about 20 seconds without one.
     */
    private fun widgetsAt(viewModel: WeatherViewModel, lat: Double, lng: Double, previous: List<WeatherWidget>?): List<WeatherWidget> {
        viewModel.onNewMarkerPlaced(lat, lng)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Runs work queued on Robolectric's main looper, so updates posted there can reach
            // weatherWidgetList before it is read.
            ShadowLooper.idleMainLooper()
            val widgets = viewModel.weatherWidgetList.value
            if (widgets.isNotEmpty() && widgets != previous) return widgets
            Thread.sleep(50)
        }
        error("no weather at $lat, $lng")
    }

    @Test
    fun eachPinGetsItsOwnWeatherCards() {
        StandInBackend.start()
        val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
        val location = object : LocationService {
            override val location = MutableStateFlow<Location?>(null)
            override fun start() {}
            override fun onCleared() {}
        }
        val online = object : NetworkConnection {
            override val connectionStatus = MutableStateFlow(true)
        }
        // The SupervisorJob keeps a failed child coroutine from cancelling the repository's other
        // work on the IO dispatcher.
        val repository = EvtalixWeatherRepositoryImp(CoroutineScope(SupervisorJob() + Dispatchers.IO), api,
            location, UnauthenticatedEvtalixAccountRepositoryImp(), online)
        val viewModel = WeatherViewModel(app, repository)

        val airport = widgetsAt(viewModel, 37.62, -122.38, null)
        // Passing airport makes the helper skip the first pin's cards, which would otherwise still
        // be in the list.
        val desert = widgetsAt(viewModel, 39.5, -116.5, airport)

        assertEquals(listOf("summary", "wind", "gusts", "visibility", "humidity", "clouds", "daylight", "kp_index", "spacer"),
            airport.map { it.tag })
        // Read after the second pin's cards arrived; the asserts below tie this forecast to
        // desert's first card.
        val temperature = viewModel.weather.value!!.forecast!!.temperature.actual
        // The first card's top text is the actual temperature, converted from celsius to the
        // locale's unit by ConversionUtils.
        assertEquals(ConversionUtils.convertToLocale(app, "celsius", temperature), desert[0].topText)
        assertEquals(desert[0].topText, viewModel.actualTemperature.value)
        // Shows the two pins got different forecasts, not the same cards twice.
        assertNotEquals(airport[0].topText, desert[0].topText)
    }
}
