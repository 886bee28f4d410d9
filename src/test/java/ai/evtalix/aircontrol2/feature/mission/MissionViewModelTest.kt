package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepositoryImp
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.components.SaveMissionAction
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.GeometryState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import ai.evtalix.aircontrol2.util.common.models.Loc
import androidx.compose.runtime.mutableStateOf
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
import kotlinx.coroutines.flow.first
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

    private val account = MutableStateFlow<AccountData?>(AccountData(accountId = 1, profileId = 9, idToken = "t"))
    private val accounts = only<EvtalixAccountRepository> {
        when (it) { "getAccountData" -> account; "getProfile", "getTokens" -> MutableStateFlow(null); else -> error(it) }
    }
    private val prefs by lazy { SharedPreferencesHelper(app) }
    private val maps by lazy { OfflineMapManager(app, db, only<EvtalixMapboxRepository> { error(it) }) }
    private val offlineService by lazy { OfflineMissionService(db, accounts, maps) }

    /** The view model as the tab gets it, with the network down (missions go to the offline store). */
    private fun offlineViewModel(): MissionViewModel {
        val network = only<NetworkConnection> { MutableStateFlow(false) }
        val repository = EvtalixMissionRepositoryImp(prefs, only<EvtalixAirspaceRepository> { MutableStateFlow(null) }, accounts,
            network, Gson(), OnlineMissionService(db, only { error(it) }, prefs, accounts, maps), offlineService, db, maps,
            only<LocationService> { MutableStateFlow(null) })
        return MissionViewModel(app, repository, accounts, prefs, Gson(), network,
            only<MapService> { error(it) }, only<FlyService> { MutableStateFlow(null) })
    }

    @Test
    fun listFollowsStatusFilter() = runBlocking {
        for ((title, status) in listOf("Bridge survey" to "APPROVED", "Roof inspection" to "COMPLETED")) {
            offlineService.createMission(1, 9, null, EvtalixMissionBody(title = title, starts_at = 100L, stops_at = 200L,
                timezone = "UTC", notes = null, address = null, mission_participants = emptyList(), status = status))
        }
        val viewModel = offlineViewModel()

        viewModel.initFilterAndSortState()
        viewModel.refreshMissions()
        assertEquals(listOf("Bridge survey"), titlesShown(viewModel))

        viewModel.onFilterChange(FilterState("Completed", ColorSet(0, 0), false))
        assertEquals(listOf("Bridge survey", "Roof inspection"), titlesShown(viewModel).map { it!! }.sorted())
        db.close()
    }

    /** The form's save button, offline: the new mission lands in the offline store and the list shows it. */
    @Test
    fun createdMissionIsStoredAndListed() {
        val viewModel = offlineViewModel()
        viewModel.initFilterAndSortState()
        SaveMissionAction(null, Loc(40.0, -105.0), emptyList(), GeometryState(center = null), mutableStateOf(TextState("APPROVED")),
            TextState("Dam check"), mutableStateOf(false), DateState(1_000_000L), DurationState(DurationData(0, 1, 0)),
            TextState(""), viewModel::saveMission, null).invoke()
        repeat(40) { if (viewModel.onCreateEditLoad.value) Thread.sleep(50) }

        assertEquals(listOf("Dam check"), runBlocking { db.offlineMissionDao().getOfflineMissionsByUserFLow(1, 9).first() }.map { it.title })
        assertEquals(listOf("Dam check"), titlesShown(viewModel))
        assertEquals(MissionViews.MissionListView, viewModel.currentMissionScreen.value)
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
