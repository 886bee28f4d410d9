/*
 * Builds the airspace and weather repositories directly over Retrofit services. They are given a
 * location flow with no fix, a connection state fixed at true and a proxy for the advisory cache.
 * Both repositories are asked about one point, then about a second, and the results are compared.
 * Order matters: the second advisory counts as new only because the first has already been
 * captured.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepositoryImp
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepositoryImp
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.backend.StandInBackend

import android.location.Location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import retrofit2.Retrofit

/**
 * A pin at two places gives each its own advisories and weather, through the app's
 * airspace and weather repositories and the services as di/AppModule builds them, signed out,
 * against the stand-in backend. The advisory cache (Room) is not in the build yet: it is a
 * do-nothing cache here.
 */
@RunWith(RobolectricTestRunner::class)
class AirspaceAtPinTest {

    /**
     * Retrofit rejects a base URL that does not end in a slash, and both URLs passed below do; the
     * object returned implements the given service interface.
     */
    private fun <T> service(base: String, type: Class<T>): T = Retrofit.Builder()
        .addConverterFactory(EvtalixConverterFactory.create()).baseUrl(base).build().create(type)

    /**
     * A dynamic proxy. A cache method whose declared return type is exactly StateFlow gets a fresh
     * MutableStateFlow holding null, and every other call returns null. A method declared to
     * return a subtype such as MutableStateFlow falls into the null branch.
     */
    private val noCache = java.lang.reflect.Proxy.newProxyInstance(
        AdvisoryCacheRepository::class.java.classLoader, arrayOf(AdvisoryCacheRepository::class.java)
    ) { _, method, _ ->
        if (method.returnType == kotlinx.coroutines.flow.StateFlow::class.java) MutableStateFlow(null) else null
    } as AdvisoryCacheRepository

    private val location = object : LocationService {
        override val location = MutableStateFlow<Location?>(null)
        override fun start() {}
        override fun onCleared() {}
    }
    private val online = object : NetworkConnection {
        override val connectionStatus = MutableStateFlow(true)
    }

    @Test
    fun pinsAtTwoPlacesGetTheirOwnAdvisoriesAndWeather() = runBlocking {
        StandInBackend.start()
        val api = service("https://api.service.example/v1/", EvtalixApiService::class.java)
        // SupervisorJob keeps a failure in one repository's coroutine from cancelling the other's,
        // since both repositories share this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val account = UnauthenticatedEvtalixAccountRepositoryImp()
        val airspace = EvtalixAirspaceRepositoryImp(scope, api, location,
            service("https://api.service.example/airspace/", EvtalixAuthenticatedService::class.java),
            account, online, noCache)
        val weather = EvtalixWeatherRepositoryImp(scope, api, location, account, online)

        // Beside San Francisco airport, then in the Nevada desert
        airspace.fetchAirspace(37.62, -122.38, SystemMarkerType.INIT)
        // first suspends until the flow holds a non-null advisory; after 20 seconds withTimeout
        // throws TimeoutCancellationException and the test fails.
        val airport = withTimeout(20_000) { airspace.advisory.first { it != null } }!!
        weather.fetchWeather(37.62, -122.38)
        val airportWeather = weather.weather.value.forecast!!

        airspace.fetchAirspace(39.5, -116.5, SystemMarkerType.INIT)
        // A StateFlow replays its current value, so without the != airport test, first would
        // return the San Francisco advisory still held, and the assertions would compare it with
        // itself.
        val desert = withTimeout(20_000) { airspace.advisory.first { it != null && it != airport } }!!
        weather.fetchWeather(39.5, -116.5)
        val desertWeather = weather.weather.value.forecast!!

        assertEquals("KSFO", airport.airport)
        assertEquals("orange", airport.color.name)
        assertEquals("green", desert.color.name)
        assertEquals(0, desert.numberOfAdvisories)
        assertEquals(5001, weather.viewState.value)
        // The delta form fails when the two readings lie within 0.01 of each other, e.g. 18.00 and
        // 18.005, so the two places must differ by more than that.
        assertNotEquals(airportWeather.temperature.actual, desertWeather.temperature.actual, 0.01)
    }
}
