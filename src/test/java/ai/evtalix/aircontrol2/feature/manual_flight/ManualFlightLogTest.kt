package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.ProcessLogWorkerFactory
import ai.evtalix.aircontrol2.di.AppModule
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.model.create_session.CreateFlightSessionBody
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepositoryImp
import ai.evtalix.aircontrol2.feature.log.repository.LogRepositoryImp
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.SearchWrapperTypeAdapter
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model.EquipmentSearchResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItemType
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndError
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.view.components.details.ManualFlightLogViewModel
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.api.equipment.OfflineEquipmentService
import ai.evtalix.aircontrol2.services.api.equipment.OnlineEquipmentService
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.Outage
import ai.evtalix.backend.StandInBackend
import ai.evtalix.aircontrol2.util.prefs.await
import android.location.Location
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J53/J54: the account's aircraft and batteries are cached by ManualFlightRepositoryImpl and listed from the cache
 * with the backend stopped; a manual flight with aircraft, battery, place and duration is refused until an aircraft is chosen,
 * then logged, processed by ProcessLogWorkManager and held by the stand-in backend in its session; the next flight
 * keeps the equipment and waits for its own duration. The services and account repository are AppModule's, the pilot signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ManualFlightLogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule()

    /** WorkManager is one per process: another test's may be set up, and this one's is cleared for the next. */
    @Before @After
    fun clearWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun manualFlightIsLoggedOnTheBackendAndEquipmentListsComeFromTheCacheOffline() = runBlocking {
        StandInBackend.start()
        TestAndroidKeyStore.install()
        // The support chat's client as MainApplication starts it: sign-in registers the profile with it
        Intercom.initialize(app, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        val prefs = SharedPreferencesHelper(app)
        val tokens = module.providesTokenService(module.providesEvtalixCognitoStagingService(), prefs)
        val api = module.providesEvtalixApiService(module.providesEvtalixAuthenticator(tokens))
        val accounts = module.provideAccountRepository(app, module.providesCoroutineScope(), api,
            module.providesEvtalixCognitoStagingService(), prefs, module.providesStreamingDataStore(app, Gson()), tokens)
        // Native sign-in as LoginViewModel does it, then the pilot's first account
        val auth = NativeLoginRepositoryImp(module.providesCognitoApiService(), Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        accounts.saveTokens(auth.idToken, auth.accessToken, auth.refreshToken)
        assertTrue(accounts.checkTokens(false))
        await("tokens") { accounts.tokens.value }
        accounts.selectAccount(accounts.getAccountsList(auth.idToken)[0])
        val (accountId, profileId) = await("signed-in account") { accounts.accountData.value }

        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val network = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
        val gson = GsonBuilder().registerTypeAdapter(SearchWrapper::class.java, SearchWrapperTypeAdapter()).create()
        // On the main looper: DJIManager's init block launches initSDK before its connectionCallback is assigned
        val dji = DJIManager(app, CoroutineScope(SupervisorJob() + Dispatchers.Main), LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        })
        val manual = module.providesManualFlightRepository(app, accounts, db, dji, network, api,
            module.providesOnlineEquipmentService(api), module.providesOfflineEquipmentService(db), gson)
        val sessions = FlightSessionRepositoryImp(api, accounts, db, network, FSEventManagerFactory(db, api, accounts, network, gson), manual)
        val logs = LogRepositoryImp(app, db.logDao(), db.mediaDao(), dji, api, accounts, FSMediaManagerFactory(app, db, api, network, gson), gson)
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(ProcessLogWorkerFactory(logs, accounts, dji, db)).build())

        // The equipment cache fills while online; with the backend stopped the lists come from it (the
        // repository picks its cache from the device's connection report)
        await("cached batteries") { runBlocking { db.batteryEquipmentDao().getAllBatteries(accountId, profileId) }.takeIf { it.isNotEmpty() } }
        Outage.begin()
        val (aircraft, battery) = try {
            network.connectionStatus.value = false
            val aircraft = (manual.getAircraft("") as EquipmentSearchResponse.Success).list.map { it as AircraftItem }
            // The pilot's own aircraft (the account's other one is another pilot's)
            assertEquals(listOf("Mavic 3 Enterprise (1581F5FBD2)"), aircraft.map { it.displayName })
            assertEquals(aircraft, (manual.getAircraft("mavic") as EquipmentSearchResponse.Success).list)
            assertEquals(emptyList<Any>(), (manual.getAircraft("30T") as EquipmentSearchResponse.Success).list)
            aircraft to (manual.getBatteries("") as EquipmentSearchResponse.Success).list.single() as BatteryItem
        } finally {
            network.connectionStatus.value = true
            Outage.end()
        }

        val uuid = sessions.createFlightSession(CreateFlightSessionBody(latitude = 37.0, longitude = -122.0,
            user_id = null, mission_uuid = null, workflow_id = null))!!
        sessions.updateFlightSessionUUID(uuid)
        val location = object : LocationService {
            override val location = MutableStateFlow<Location?>(Location("test").apply { latitude = 37.0; longitude = -122.0 })
            override fun start() {}
            override fun onCleared() {}
        }
        val viewModel = ManualFlightLogViewModel(app, manual, sessions, location, gson)

        viewModel.setTimer(300_000L)
        viewModel.onSelectBattery(battery)
        assertEquals(listOf(FlightEndError.InvalidAircraft), (viewModel.verifyFlight() as FlightEndResponse.Error).errors)
        // The search screen hands its pick back as JSON.
        val picked = viewModel.deserializeSelection(gson.toJson(SearchWrapper(FieldItemType.AIRCRAFT, aircraft[0])))!!
        viewModel.onSelectAircraft(picked.fieldItem as AircraftItem, false)
        viewModel.onFlightEnded((viewModel.verifyFlight() as FlightEndResponse.Success).manualLogData)

        val flights = await("flight on the backend") {
            runBlocking { api.getFlightSession(accountId, uuid, "Bearer ${auth.idToken}") }.body()?.data?.flights?.takeIf { it.isNotEmpty() }
        }
        assertEquals(1, flights.size)
        val log = db.logDao().getLogsBySessionId(uuid).single()
        assertEquals(300_000L, log.duration)
        assertEquals(37.0, log.startLocationLatitude!!, 1e-9)

        // The next flight keeps the equipment and needs its own duration
        assertEquals(2, viewModel.flightNumber.value)
        assertEquals(ManualDurationState.Idle, manual.flightState.value)
        assertEquals(aircraft[0], viewModel.selectedAircraft.value.aircraft)
        assertEquals(battery, viewModel.selectedBatteries.value.first().battery)
        assertTrue(FlightEndError.InvalidDuration in (viewModel.verifyFlight() as FlightEndResponse.Error).errors)
    }
}
