/*
 * Assembles AirspaceViewModel with the app's airspace and weather repositories over Retrofit.
 * Every other collaborator comes from one of two reflective helpers: interface proxies that answer
 * with empty flows, empty LiveData or null, and manager objects created without any constructor.
 * The cache proxy, location service and connection state are shared between the repositories and
 * the view model. Two markers are placed one after the other, and each time the test waits for an
 * advisory that differs from the one before.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepositoryImp
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepositoryImp
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import ai.evtalix.aircontrol2.util.prefs.await

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mapbox.geojson.Point

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

import retrofit2.Retrofit

/**
 * The map home's view model drops a pin at two places and each gets its own advisories from
 * the stand-in backend, signed out. The parts of AirspaceViewModel this job does not reach (DJI,
 * missions, uploads, offline regions, LAANC, flight sessions) are left empty.
 */
@RunWith(RobolectricTestRunner::class)
class AirspaceViewModelPinTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call is answered by its declared return type: any Flow subtype gets a new
     * MutableStateFlow(null), any LiveData subtype a MutableLiveData holding null, and anything
     * else null. A new object is made per call, so two calls to the same method return different
     * flows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> empty(type: Class<T>): T = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when {
            Flow::class.java.isAssignableFrom(m.returnType) -> MutableStateFlow(null)
            LiveData::class.java.isAssignableFrom(m.returnType) -> MutableLiveData<Any?>(null)
            else -> null
        }
    } as T

    /** For the classes only held, never called, by this job. */
    private fun <T> unused(type: Class<T>): T {
        // Reads the theUnsafe field reflectively. Its allocateInstance creates an object of a
        // concrete class without running a constructor or field initialisers, so every field stays
        // null, zero or false. Proxy, as used by empty, can only implement interfaces.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * As in the repositories' setup, each base URL ends in a slash, which Retrofit requires.
     */
    private fun <T> service(base: String, type: Class<T>): T = Retrofit.Builder()
        .addConverterFactory(EvtalixConverterFactory.create()).baseUrl(base).build().create(type)

    @Test
    fun pinsAtTwoPlacesGetTheirOwnAdvisories() {
        TestAndroidKeyStore.install()
        StandInBackend.start()
        val api = service("https://api.service.example/v1/", EvtalixApiService::class.java)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val account = UnauthenticatedEvtalixAccountRepositoryImp()
        val location = object : LocationService {
            override val location = MutableStateFlow<Location?>(null)
            override fun start() {}
            override fun onCleared() {}
        }
        val online = object : NetworkConnection {
            override val connectionStatus = MutableStateFlow(true)
        }
        // The same cache proxy goes both to the repository and to the view model, so both hold one
        // object.
        val cache = empty(ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository::class.java)
        // Arguments are positional and follow the constructor's order; the Robolectric application
        // backs both the view model and SharedPreferencesHelper.
        val viewModel = AirspaceViewModel(app,
            EvtalixAirspaceRepositoryImp(scope, api, location,
                service("https://api.service.example/airspace/", EvtalixAuthenticatedService::class.java), account, online, cache),
            EvtalixWeatherRepositoryImp(scope, api, location, account, online),
            SharedPreferencesHelper(app), account,
            empty(ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository::class.java),
            empty(ai.evtalix.aircontrol2.services.upgrade.UpgradeService::class.java), online, cache,
            empty(ai.evtalix.aircontrol2.feature.search.repository.SearchRepository::class.java),
            empty(ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository::class.java),
            empty(ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository::class.java),
            unused(OfflineUploadManager::class.java), unused(DJIManager::class.java), unused(OfflineMapManager::class.java),
            empty(ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue::class.java),
            empty(ai.evtalix.aircontrol2.services.dialog.DialogService::class.java),
            empty(ai.evtalix.aircontrol2.services.flight.FlyService::class.java),
            empty(ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService::class.java),
            empty(ai.evtalix.aircontrol2.feature.firmware_upgrade.FirmwareChecker::class.java),
            empty(ai.evtalix.aircontrol2.feature.warranty.WarrantyChecker::class.java))

        // Beside San Francisco airport, then in the Nevada desert
        viewModel.onNewMarkerPlaced(37.62, -122.38)
        // The lambda gives null until the view model exposes an advisory; the test then goes on
        // with the first non-null one.
        val airport = await("advisory at the airport") { viewModel.advisory.value }
        viewModel.onNewMarkerPlaced(39.5, -116.5)
        // After the second marker the advisory still holds the airport's value, so the != airport
        // check is what keeps the wait going until the desert's answer arrives.
        val desert = await("advisory in the desert") { viewModel.advisory.value?.takeIf { it != airport } }
        // Exact double equality holds because 39.5 is the same literal passed to
        // onNewMarkerPlaced, not a computed value.
        val point = await("pin") { viewModel.airspacePoint.value?.takeIf { it.latitude() == 39.5 } }

        assertEquals("KSFO", airport.airport)
        assertEquals("green", desert.color.name)
        assertEquals(0, desert.numberOfAdvisories)
        // Point.fromLngLat takes longitude first, so (-116.5, 39.5) is the point that
        // onNewMarkerPlaced(39.5, -116.5) received as latitude, then longitude.
        assertEquals(Point.fromLngLat(-116.5, 39.5), point)
    }
}
