/*
 * Checks that style and layer choices made through MapSettingsViewModel persist through
 * SharedPreferencesHelper, by building a second EvtalixMapboxRepositoryImp over the same
 * application preferences and reading its flows. The test waits for the first repository's sources
 * and styles to load before toggling. It then waits for that repository's stylePath to show the
 * new style before reopening, and only then reads the fresh repository's state.
 */
package ai.evtalix.aircontrol2.feature.map.map_settings

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepositoryImp
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.EvtalixMapboxService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend

import androidx.room.Room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A map style and a layer changed in the map settings survive reopening them (a new
 * repository over the same preferences), against the stand-in map service.
 */
@RunWith(RobolectricTestRunner::class)
class MapSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val online = object : NetworkConnection {
        override val connectionStatus = MutableStateFlow(true)
    }

    /**
     * Each call builds new Retrofit clients and a new repository, and only the preferences behind
     * SharedPreferencesHelper(app) carry over. The map service decodes with Gson, and the
     * authenticated service uses the app's converter factory.
     */
    private fun repository(): EvtalixMapboxRepositoryImp {
        val maps = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://maps.service.example/api/").build().create(EvtalixMapboxService::class.java)
        val authenticated = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/airspace/").build().create(EvtalixAuthenticatedService::class.java)
        return EvtalixMapboxRepositoryImp(CoroutineScope(SupervisorJob() + Dispatchers.IO), maps, authenticated,
            UnauthenticatedEvtalixAccountRepositoryImp(), online, SharedPreferencesHelper(app))
    }

    @Test
    fun chosenStyleAndLayerSurviveReopening() = runBlocking {
        // Installed first, before any preferences helper or repository exists.
        TestAndroidKeyStore.install()
        StandInBackend.start()
        val first = repository()
        // The database is used only by the OfflineMapManager handed to the view model.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val viewModel = MapSettingsViewModel(app, first, online, OfflineMapManager(app, db, first))
        withTimeout(20_000) { viewModel.mapboxSources.first { it.isNotEmpty() } }
        withTimeout(20_000) { viewModel.mapboxStyles.first { it.isNotEmpty() } }

        viewModel.onStyleItemChecked("satellite")
        // This is a toggle: the assertions below expect airspace to end up disabled, while
        // restricted, which is never touched, stays enabled.
        viewModel.onSourceItemChecked("airspace")
        // Waiting here makes the reopening happen only after the chosen style has reached the
        // first repository.
        withTimeout(20_000) { first.stylePath.first { it == "mapbox://styles/mapbox/satellite-streets-v12" } }

        val reopened = repository()
        val styles = withTimeout(20_000) { reopened.styles.first { it.isNotEmpty() } }
        val sources = withTimeout(20_000) { reopened.sources.first { it.isNotEmpty() } }
        // Exactly one style may be enabled after the change, and it must be satellite.
        assertEquals(listOf("satellite"), styles.filter { it.enabled }.map { it.style.id })
        assertEquals(false, sources.single { it.source.id == "airspace" }.enabled)
        assertEquals(true, sources.single { it.source.id == "restricted" }.enabled)
        // Never toggled, a layer keeps the service's default: off
        assertEquals(false, sources.single { it.source.id == "national_parks" }.enabled)
        // Read as the current value, after the reopened repository's styles have loaded.
        assertEquals("mapbox://styles/mapbox/satellite-streets-v12", reopened.stylePath.value)
    }
}
