/*
 * Drives the missions tab's view model over a real repository stack: an in-memory Room database,
 * Retrofit clients and a login made when the test instance is built, with the remaining
 * collaborators stubbed by `only` proxies that answer by method name. The `online` flow stands in
 * for the device's connection report; its value decides whether the repository uses the online or
 * the offline mission service, and later flips of it are what the upload manager reacts to. Tests
 * read results three ways: the backend through `held`, the database through its DAOs, and the
 * screen's paged list through `shown`. `await` polls while idling the main looper, because the
 * view model's work is posted there.
 */
package ai.evtalix.aircontrol2.feature.mission

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepositoryImp
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMission
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.mappers.toOfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionArea
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionProperties
import ai.evtalix.aircontrol2.feature.mission.model.center
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.toEvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.models.Polygon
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
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.backend.Outage
import ai.evtalix.backend.StandInBackend
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.BeforeClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionDto
import java.util.UUID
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The missions tab's view model over its repository, online against the stand-in backend (signed in as the seeded pilot)
 * or with the network down (missions go to the offline store).
 */
@RunWith(RobolectricTestRunner::class)
class MissionViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
        }
    }

    /**
     * The Robolectric application, shared by the database, the preferences and the view model.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh, empty in-memory
     * database; each test closes it when it ends.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()

    /**
     * Builds a dynamic proxy for interface T that ignores every argument and returns
     * answer(methodName) for every call, so a single `when` on the name stubs the whole interface,
     * and any name the lambda rejects fails the call with that name.
     */
    private inline fun <reified T> only(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Runs after the instance's eager fields are built but before any lazy one, so `prefs` and
     * everything built on it see the test key store.
     */
    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
    /**
     * Signs in once per test instance, blocking during construction; the resulting id, access and
     * refresh tokens feed the bearer headers and the `getTokens` stub.
     */
    private val auth = runBlocking {
        NativeLoginRepositoryImp(Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://cognito-idp.us-east-1.amazonaws.com/").build().create(CognitoApiService::class.java), Gson())
            .login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
    }
    /**
     * The `!!` makes construction fail outright if the backend returns no body.
     */
    private val accountList = runBlocking { api.getAccountsList("Bearer ${auth.idToken}").body()!!.data }
    /**
     * Read again on each `getCurrentAccount` call, and each call hands back a new flow, so a test
     * sets this before building the view model.
     */
    private var accountIndex = 0
    /**
     * Mutable so a test can move to account 2 before building the view model; starts on account 1,
     * profile 11, the ids the offline queries below use.
     */
    private val account = MutableStateFlow<AccountData?>(AccountData(accountId = 1, profileId = 11, idToken = auth.idToken))
    /**
     * Only these four methods are stubbed; the repository, services or view model calling any
     * other method of the account repository fails with that method's name.
     */
    private val accounts = only<EvtalixAccountRepository> {
        when (it) {
            "getAccountData" -> account; "getProfile" -> MutableStateFlow(null)
            "getTokens" -> MutableStateFlow(EvtalixLoginToken(auth.idToken, auth.accessToken, auth.refreshToken))
            "getCurrentAccount" -> MutableStateFlow(accountList[accountIndex]); else -> error(it)
        }
    }
    /**
     * Starts false, so unless a test sets it the repository picks the offline service; every
     * method of `network` returns this same flow, so one assignment changes what every consumer
     * sees.
     */
    private val online = MutableStateFlow(false)
    private val network = only<NetworkConnection> { online }
    /**
     * Lazy, so the helper is first built inside a test, after `keyStore` has installed the key
     * store.
     */
    private val prefs by lazy { SharedPreferencesHelper(app) }
    private val maps by lazy { OfflineMapManager(app, db, only<EvtalixMapboxRepository> { MutableStateFlow("mapbox://styles/mapbox/streets-v12") }) }
    private val offlineService by lazy { OfflineMissionService(db, accounts, maps) }
    private val onlineService by lazy { OnlineMissionService(db, api, prefs, accounts, maps) }
    /**
     * The airspace and location stubs return null flows, and the map service behind `maps` returns
     * a single fixed style URL, so the tests need neither a position nor an airspace.
     */
    private val repository by lazy {
        EvtalixMissionRepositoryImp(prefs, only<EvtalixAirspaceRepository> { MutableStateFlow(null) }, accounts,
            network, Gson(), onlineService, offlineService, db, maps, only<LocationService> { MutableStateFlow(null) })
    }

    /** The view model as the tab gets it, once the repository has picked its service (online or offline) and listed. */
    private fun viewModel() = MissionViewModel(app, repository, accounts, prefs, Gson(), network,
        only<MapService> { error(it) }, only<FlyService> { MutableStateFlow(null) })
        .also { await { repository.missionState.value.missions.takeIf { it.javaClass != flowOf<Any>().javaClass } } }

    /** What the backend holds for the account. */
    private fun held(uuid: String) = held { it.uuid == uuid }

    /**
     * Requests one page of up to 100 missions in every state, sorted by title ascending, and
     * returns the first match, or null when none matches; the `!!` calls fail if the backend
     * returns no body or no data.
     */
    private fun held(which: (EvtalixMissionDto) -> Boolean) = runBlocking {
        api.getMissionList(1, "0,0", "title", "asc", null, MissionStateOptions.values().map { it.name }, pageLength = 100,
            authHeader = "Bearer ${auth.idToken}").body()!!.data!!.firstOrNull(which)
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and running the main looper's queued work between
     * tries, about five seconds in all; on timeout it returns null instead of throwing, so the
     * caller's assertion reports the failure.
     */
    private fun <T> await(value: () -> T?): T? {
        repeat(100) { value()?.let { return it }; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        return null
    }

    /** The creation form's save action as the screen joins it, with the form's title, status and start; gives the title field. */
    private fun save(viewModel: MissionViewModel, uuid: String, title: String, status: String, missionId: Int? = null): TextState {
        // Each field is kept in a local so that the same instances reach both the action and
        // `saveMission`, which checks those four fields before saving.
        val statusField = TextState(status)
        val titleField = TextState(title)
        // A fixed start time in epoch milliseconds, the same for every save.
        val date = DateState(1_900_000_000_000L)
        val duration = DurationState(DurationData(0, 1, 0))
        // The action is built and invoked at once; its callback passes the id and body to
        // `saveMission` along with the fields to check, and `missionId` is null for a new mission
        // and the backend id when editing.
        SaveMissionAction(uuid, Loc(37.75, -122.45), emptyList(), GeometryState(center = null), mutableStateOf(statusField),
            titleField, mutableStateOf(false), date, duration, TextState(""),
            { id, body -> viewModel.saveMission(id, body, listOf(statusField, titleField, date, duration)) }, missionId).invoke()
        // Waits until the view model clears its create/edit loading flag, for at most 100 checks
        // of 50 ms each.
        repeat(100) { if (viewModel.onCreateEditLoad.value) Thread.sleep(50) }
        return titleField
    }

    /** The backend's missions in the list; the Completed filter adds the completed one, a title sort orders them. */
    @Test
    fun backendMissionsAreListedFilteredSortedAndOpened() {
        // Online, on the second account: the list shows that account's backend missions.
        online.value = true
        accountIndex = 1
        account.value = AccountData(accountId = 2, profileId = 11, idToken = auth.idToken)
        val viewModel = viewModel()
        // The filter and sort state must be set up before the defaults are restored and the list
        // is read.
        viewModel.initFilterAndSortState()
        viewModel.onRestoreDefaults()
        // The default filter leaves the completed mission out, so only one title shows.
        assertEquals(listOf("Bridge survey"), titlesShown(viewModel))

        // Turning the Completed chip on adds "Pier mapping"; with the title sort descending it
        // comes before "Bridge survey".
        viewModel.onFilterChange(FilterState("Completed", ColorSet(0, 0), false))
        viewModel.onSortChange(SortState(SortState.SortBy.Title, SortState.SortOrder.Descending))
        assertEquals(listOf("Pier mapping", "Bridge survey"), titlesShown(viewModel))
        viewModel.onSortChange(SortState(SortState.SortBy.Title, SortState.SortOrder.Ascending))
        assertEquals(listOf("Bridge survey", "Pier mapping"), titlesShown(viewModel))

        // A row tapped opens its details, loaded from the backend.
        viewModel.selectMission(shown(viewModel).last())
        // Waits until loading has finished and a mission is present, so the address checked next
        // comes from the loaded details.
        val detail = await { viewModel.missionStateStream.value?.takeIf { !it.isLoadingMission }?.mission }
        assertEquals("Pier mapping site", detail?.address?.properties?.address)
        // Closes this test's in-memory database; the same step ends the other tests.
        db.close()
    }

    /**
     * Online, the form's save creates the mission on the backend; saved again from its details with another title and
     * state, both reach the backend. A form with its title left empty is not saved. The crew search finds the account's
     * users on the backend.
     */
    @Test
    fun missionCreatedEditedAndStateChangedOnTheBackend() {
        // The save below reaches the backend only because the repository sees the network as
        // online.
        online.value = true
        val viewModel = viewModel()
        viewModel.initFilterAndSortState()
        val uuid = UUID.randomUUID().toString()
        viewModel.setCurrentScreen(MissionViews.MissionCreateView)
        // An empty title fails the check: nothing with this uuid reaches the backend, and the
        // screen stays on the creation form.
        save(viewModel, uuid, "", "PLANNING")
        assertNull(held(uuid))
        assertEquals(MissionViews.MissionCreateView, viewModel.currentMissionScreen.value)

        // The same uuid is saved again with a title; this time the mission is created, and the
        // screen goes back to the list.
        save(viewModel, uuid, "Tower check", "PLANNING")
        val created = held(uuid)!!
        assertEquals("Tower check" to "PLANNING", created.title to created.status?.name)
        assertEquals(MissionViews.MissionListView, viewModel.currentMissionScreen.value)

        // The search text is a part of a name; the single result is user 12.
        viewModel.searchOperators("oka")
        assertEquals(listOf(12 to "Okafor"), await { viewModel.operators.value?.takeIf { it.isNotEmpty() } }?.map { it?.user_id to it?.lastname })

        // Opening the mission loads its details; the wait for its default workflow makes sure they
        // have arrived before the edit below is saved.
        viewModel.selectMission(EvtalixMission(id = created.id, uuid = uuid))
        assertNotNull(await { viewModel.missionStateStream.value?.mission?.defaultWorkflow })
        // Passing the backend id turns the save into an edit of the existing mission, and the
        // screen stays on its details.
        save(viewModel, uuid, "Tower check east", "APPROVED", created.id)
        assertEquals("Tower check east" to "APPROVED", held(uuid)!!.let { it.title to it.status?.name })
        assertEquals(MissionViews.MissionDetailView, viewModel.currentMissionScreen.value)
        db.close()
    }

    /** A mission downloaded from the backend opens, address and all, with the backend stopped; deleting its offline copy removes it. */
    @Test
    fun downloadedMissionOpensOfflineAndIsDeleted() {
        online.value = true
        val viewModel = viewModel()
        val dto = held { it.title == "Roof inspection" }!!
        val mission = EvtalixMission(id = dto.id, uuid = dto.uuid)
        // The Normal button state asks for a download, which stores the mission for account 1,
        // profile 11.
        viewModel.handleMissionAction(mission, ButtonState.Normal(dto.uuid))
        assertNotNull(await { runBlocking { repository.getOfflineMission(1, 11, dto.uuid) } })

        // The backend stopped; the app picks its offline store from the device's connection report
        Outage.begin()
        // `finally` ends the outage even when an assertion fails, so later tests find the backend
        // answering.
        try {
            // With the connection reported down, the repository reads the mission from the offline
            // store instead of the backend.
            online.value = false
            viewModel.selectMission(mission)
            assertEquals("Roof inspection", await { viewModel.missionStateStream.value?.mission?.title })
            assertEquals("Roof inspection site", viewModel.missionStateStream.value?.mission?.address?.properties?.address)
        } finally {
            Outage.end()
        }

        // The Cached button state asks for the offline copy to be removed.
        viewModel.handleMissionAction(mission, ButtonState.Cached(dto.uuid))
        // `takeIf` turns false into null, so `await` keeps polling until the row is gone.
        assertEquals(true, await { (runBlocking { repository.getOfflineMission(1, 11, dto.uuid) } == null).takeIf { it } })
        db.close()
    }

    @Test
    fun listFollowsStatusFilter() = runBlocking {
        // The network is down here, so both missions are written straight to the offline store for
        // account 1, profile 11; the start and stop times only need to be set.
        for ((title, status) in listOf("Bridge survey" to "APPROVED", "Roof inspection" to "COMPLETED")) {
            offlineService.createMission(1, 11, null, EvtalixMissionBody(title = title, starts_at = 100L, stops_at = 200L,
                timezone = "UTC", notes = null, address = null, mission_participants = emptyList(), status = status))
        }
        val viewModel = viewModel()

        viewModel.initFilterAndSortState()
        // Reloads the list, so it picks up the two missions written before the view model was
        // built.
        viewModel.refreshMissions()
        // The default filter hides the COMPLETED mission.
        assertEquals(listOf("Bridge survey"), titlesShown(viewModel))

        viewModel.onFilterChange(FilterState("Completed", ColorSet(0, 0), false))
        // Sorted because this assertion checks only which titles appear, not their order.
        assertEquals(listOf("Bridge survey", "Roof inspection"), titlesShown(viewModel).map { it!! }.sorted())
        db.close()
    }

    /**
     * The form's save button, offline: the new mission lands in the offline store and the list shows it; once the
     * network is back, the upload queue creates it on the backend and drops the offline copy. A form with its title
     * left empty is not queued, and the title shows its error.
     */
    @Test
    fun createdOfflineMissionIsListedThenUploadedWhenOnline() {
        // The network is down here, so saves go to the offline store.
        val viewModel = viewModel()
        viewModel.initFilterAndSortState()
        val untitled = save(viewModel, UUID.randomUUID().toString(), "", "APPROVED")
        // The empty title is not queued; its field shows the must-not-be-blank message.
        assertEquals(true to app.getString(R.string.must_not_be_blank), untitled.isShowingErrorMsg to untitled.getError(app))
        val uuid = UUID.randomUUID().toString()
        save(viewModel, uuid, "Dam check", "APPROVED")

        // The offline row is stored under account 1, profile 11.
        assertEquals(listOf("Dam check"), runBlocking { db.offlineMissionDao().getOfflineMissionsByUserFLow(1, 11).first() }.map { it.title })
        assertEquals(listOf("Dam check"), titlesShown(viewModel))
        assertEquals(MissionViews.MissionListView, viewModel.currentMissionScreen.value)

        // Built and not kept; the upload below follows from `online` turning true, which the
        // manager observes through the shared `network` flow. The two factories come from
        // `unused`.
        OfflineUploadManager(network, offlineService, onlineService, accounts, db, unused(FSEventManagerFactory::class.java),
            unused(FSMediaManagerFactory::class.java), Gson(), app)
        // Nothing reaches the backend while the network is down.
        assertNull(held(uuid))
        online.value = true
        assertEquals("Dam check", await { held(uuid) }?.title)
        // After the upload the offline copy is dropped; `takeIf` keeps `await` polling while the
        // list is still non-empty.
        assertEquals(true, await { runBlocking { db.offlineMissionDao().getOfflineMissionsByUserFLow(1, 11).first() }.isEmpty().takeIf { it } })
        db.close()
    }

    /** A mission's center is the middle of its area, latitude first. */
    @Test
    fun missionCenterIsTheMiddleOfItsArea() {
        // A closed ring (the first point repeated last) with coordinates as longitude, latitude,
        // spanning longitude -122.5 to -121.5 and latitude 37.5 to 38.5.
        val square = listOf(listOf(-122.5, 37.5), listOf(-121.5, 37.5), listOf(-121.5, 38.5), listOf(-122.5, 38.5), listOf(-122.5, 37.5))
        val area = EvtalixMissionArea(rel = null, geometry = Polygon(coordinates = listOf(square)), properties = EvtalixMissionProperties(null))
        // The middle of those ranges is latitude 38.0, longitude -122.0, and `Loc` takes latitude
        // first.
        assertEquals(Loc(38.0, -122.0), EvtalixMission(missionArea = area).center())
        db.close()
    }

    /** A mission's default workflow and planning execution survive its mapping to a stored row and back, online or offline. */
    @Test
    fun storedMissionKeepsItsWorkflows() {
        val mission = EvtalixMission(uuid = "u", defaultWorkflow = Workflow(100, "Standard mission", true, false, 1, 0L, 0L, emptyList()),
            planningWorkflowExecution = ExistingWorkflowExecution(7, false, WorkflowStepSectionType.PLANNING, emptyList()))
        // Two paths to a stored row: the mission's own entity, and its offline entity turned into
        // that same entity type.
        for (row in listOf(mission.toEvtalixMissionEntity(), mission.toOfflineMissionEntity().toEvtalixMissionEntity())) {
            assertEquals(mission.defaultWorkflow to mission.planningWorkflowExecution, row.toEvtalixMission().let { it.defaultWorkflow to it.planningWorkflowExecution })
        }
        db.close()
    }

    /** An offline mission's refresh keeps it while the backend is down, and drops it once the backend answers that it has no such mission. */
    @Test
    fun offlineMissionIsKeptWhenItsRefreshFails() = runBlocking(Dispatchers.IO) {
        // An offline row whose id the backend does not hold, for account 1, profile 11.
        val stored = OfflineMissionEntity(id = 999_999, uuid = UUID.randomUUID().toString(), accountId = 1, profileId = 11, timezone = null)
        db.offlineMissionDao().upsertAll(listOf(stored))
        Outage.begin()
        // During the outage the refresh cannot reach the backend, and the row stays.
        try { onlineService.updateOfflineMission(stored) } finally { Outage.end() }
        assertNotNull(db.offlineMissionDao().getMissionByUUID(1, 11, stored.uuid))
        // With the backend answering that it has no such mission, the refresh deletes the row.
        onlineService.updateOfflineMission(stored)
        assertNull(db.offlineMissionDao().getMissionByUUID(1, 11, stored.uuid))
        db.close()
    }

    /** The upload manager's factories, which a mission upload never reaches. */
    private fun <T> unused(type: Class<T>): T {
        // Gets the JVM's `sun.misc.Unsafe` singleton through reflection; its `allocateInstance`
        // creates an object of the given class without running any constructor, so every field
        // keeps its default value.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
    }

    /**
     * Titles in the order the list holds them.
     */
    private fun titlesShown(viewModel: MissionViewModel): List<String?> = shown(viewModel).map { it.title }

    /** Reads the list the way the screen does: the latest paged stream, once loading settles. */
    private fun shown(viewModel: MissionViewModel): List<ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission> {
        // Items are the same when their uuid matches and unchanged when they are equal; the list
        // callbacks do nothing, because only the final snapshot is read.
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
        // Runs the main looper for about half a second, so the view model's streams can emit
        // before collection starts.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        var states: CombinedLoadStates? = null
        // Collects on Main, the same dispatcher the differ uses, so the work runs only as the loop
        // below idles the looper; each new PagingData the view model emits replaces the one
        // before.
        val job = GlobalScope.launch(Dispatchers.Main) {
            launch { differ.loadStateFlow.collect { states = it } }
            viewModel.missionState.value.missions.collect { differ.submitData(it) }
        }
        // settled: a second and more with neither the backend nor the database loading
        var settled = 0
        val end = System.currentTimeMillis() + 15_000
        while (settled < 20 && System.currentTimeMillis() < end) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            settled = if (states?.let { it.source.refresh is LoadState.NotLoading && it.mediator?.refresh !is LoadState.Loading } == true) settled + 1 else 0
        }
        // Stops collecting before the snapshot, so the items cannot change while they are read.
        job.cancel()
        return differ.snapshot().items
    }
}
