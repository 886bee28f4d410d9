/*
 * Wires real advisory-cache and airspace repositories over an in-memory Room database and Retrofit
 * services aimed at StandInBackend, and replaces only the map-style repository, location and
 * network with local objects. The first test drives everything through fetchAirspace, whose work
 * runs on the airspace repository's own IO scope, so it reads the results back by waiting on the
 * advisory and viewState flows. It goes offline by flipping the shared connectionStatus flow
 * between fetches. The second test uses the cache repository alone.
 */
package ai.evtalix.aircontrol2.feature.map.advisory_cache

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepositoryImp
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepositoryImp
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixOverviewEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.backend.StandInBackend

import android.location.Location

import androidx.room.Room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import retrofit2.Retrofit

/**
 * A pin bookmarked online keeps its advisories in the app's Room cache, and they come back
 * for the bookmark once the device is offline, while an unsaved place gives none.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkOfflineTest {

    /**
     * Builds a fresh Retrofit client on each call with the app's converter factory, so each
     * service gets its own base URL.
     */
    private fun <T> service(base: String, type: Class<T>): T = Retrofit.Builder()
        .addConverterFactory(EvtalixConverterFactory.create()).baseUrl(base).build().create(type)

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own empty
     * in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Every call on this proxy throws UnsupportedOperationException carrying the method name, so
     * any use of the style repository by OfflineMapManager fails the test and names the call.
     */
    private val noStyles = java.lang.reflect.Proxy.newProxyInstance(
        EvtalixMapboxRepository::class.java.classLoader, arrayOf(EvtalixMapboxRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as EvtalixMapboxRepository
    /**
     * Location stays null, and start and onCleared do nothing.
     */
    private val location = object : LocationService {
        override val location = MutableStateFlow<Location?>(null)
        override fun start() {}
        override fun onCleared() {}
    }
    /**
     * Starts online; the bookmark test sets it to false to go offline.
     */
    private val online = object : NetworkConnection {
        override val connectionStatus = MutableStateFlow(true)
    }

    @Test
    fun bookmarkedAdvisoriesComeBackOffline() = runBlocking {
        StandInBackend.start()
        val account = UnauthenticatedEvtalixAccountRepositoryImp()
        val cache = AdvisoryCacheRepositoryImp(db, OfflineMapManager(app, db, noStyles), account)
        val airspace = EvtalixAirspaceRepositoryImp(CoroutineScope(SupervisorJob() + Dispatchers.IO),
            service("https://api.service.example/v1/", EvtalixApiService::class.java), location,
            service("https://api.service.example/airspace/", EvtalixAuthenticatedService::class.java),
            account, online, cache)

        airspace.fetchAirspace(37.62, -122.38, SystemMarkerType.BOOKMARK)
        // withTimeout throws if no non-null advisory arrives within 20 seconds; the saved advisory
        // is kept to compare with the offline one.
        val saved = withTimeout(20_000) { airspace.advisory.first { it != null } }!!
        assertEquals(37.62, cache.getBookmark()!!.latitude, 1e-9)

        // Offline, a fetch for a point that was never bookmarked is expected to end with viewState
        // 5006 and a null advisory.
        online.connectionStatus.value = false
        airspace.fetchAirspace(39.5, -116.5, SystemMarkerType.INIT)
        withTimeout(20_000) { airspace.viewState.first { it == 5006 } }
        withTimeout(20_000) { airspace.advisory.first { it == null } }

        // The same coordinates as the online bookmark, now expected to be answered from the cache.
        airspace.fetchAirspace(37.62, -122.38, SystemMarkerType.BOOKMARK)
        val offline = withTimeout(20_000) { airspace.advisory.first { it != null } }!!
        assertEquals("KSFO", offline.airport)
        assertEquals(saved.color to saved.numberOfAdvisories, offline.color to offline.numberOfAdvisories)
    }

    @Test
    fun repeatedSearchKeepsAMapRegion() = runBlocking {
        val cache = AdvisoryCacheRepositoryImp(db, OfflineMapManager(app, db, noStyles), UnauthenticatedEvtalixAccountRepositoryImp())
        repeat(2) {
            cache.saveSearch(EvtalixAdvisoriesEntity(null, -1, -1, 37.8, -122.27, EvtalixColor("green", "#00ff00"),
                EvtalixOverviewEntity("", "", ""), listOf(), listOf(), listOf(), searchAddress = "Oakland"))
        }
        // single() throws unless exactly one search is stored, so two saves of the same search
        // must leave one row, and that row must hold a tile region id.
        assertNotNull(cache.listSearches().single().tileRegionId)
    }
}
