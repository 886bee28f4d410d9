package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepositoryImp
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.models.ColorSet
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.flight.FlyService
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.map.MapService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Offline, the missions tab lists the account's missions of the selected statuses; a status filter changes what it holds. */
@RunWith(RobolectricTestRunner::class)
class MissionViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()

    private inline fun <reified T> only(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @Test
    fun listFollowsStatusFilter() = runBlocking {
        val account = MutableStateFlow<AccountData?>(AccountData(accountId = 1, profileId = 9, idToken = "t"))
        val accounts = only<EvtalixAccountRepository> {
            when (it) { "getAccountData" -> account; "getProfile", "getTokens" -> MutableStateFlow(null); else -> error(it) }
        }
        val offline = MutableStateFlow(false)
        val network = only<NetworkConnection> { offline }
        val prefs = SharedPreferencesHelper(app)
        val maps = OfflineMapManager(app, db, only<EvtalixMapboxRepository> { error(it) })
        val offlineService = OfflineMissionService(db, accounts, maps)
        for ((title, status) in listOf("Bridge survey" to "APPROVED", "Roof inspection" to "COMPLETED")) {
            offlineService.createMission(1, 9, null, EvtalixMissionBody(title = title, starts_at = 100L, stops_at = 200L,
                timezone = "UTC", notes = null, address = null, mission_participants = emptyList(), status = status))
        }
        val repository = EvtalixMissionRepositoryImp(prefs, only<EvtalixAirspaceRepository> { MutableStateFlow(null) }, accounts,
            network, Gson(), OnlineMissionService(db, only { error(it) }, prefs, accounts, maps), offlineService, db, maps,
            only<LocationService> { MutableStateFlow(null) })
        val viewModel = MissionViewModel(app, repository, accounts, prefs, Gson(), network,
            only<MapService> { error(it) }, only<FlyService> { MutableStateFlow(null) })

        viewModel.initFilterAndSortState()
        viewModel.refreshMissions()
        assertEquals(listOf("Bridge survey"), titlesShown(viewModel))

        viewModel.onFilterChange(FilterState("Completed", ColorSet(0, 0), false))
        assertEquals(listOf("Bridge survey", "Roof inspection"), titlesShown(viewModel).map { it!! }.sorted())
        db.close()
    }

    /** Reads the list the way the screen does: the latest paged stream, once loading settles. */
    private fun titlesShown(viewModel: MissionViewModel): List<String?> {
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission>() {
                override fun areItemsTheSame(a: ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission, b: ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission) = a.uuid == b.uuid
                override fun areContentsTheSame(a: ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission, b: ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission) = a == b
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, Dispatchers.Main
        )
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val job = GlobalScope.launch(Dispatchers.Main) {
            viewModel.missionState.value.missions.collect { differ.submitData(it) }
        }
        repeat(30) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        job.cancel()
        return differ.snapshot().items.map { it.title }
    }
}
