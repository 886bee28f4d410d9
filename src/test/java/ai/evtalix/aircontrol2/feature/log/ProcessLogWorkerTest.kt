package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.ProcessLogWorkerFactory
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.log.repository.LogRepositoryImp
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session.CreateEvtalixFlightSessionBodyDto
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.Outage
import ai.evtalix.backend.StandInBackend
import ai.evtalix.aircontrol2.util.prefs.await
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A recorded flight log (raw telemetry and equipment files) is queued by the log repository, formatted by
 * ProcessLogWorkManager through WorkManager with ProcessLogWorkerFactory (as MainApplication configures it),
 * uploaded to the stand-in backend and marked imported. One recorded while the backend is down is marked failed,
 * and goes up once the backend is back and the log list retries it. The objects are built as di/AppModule builds them.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessLogWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both services are built the same way; only the base URL and the JSON converter differ.
     */
    private fun <T> retrofit(base: String, service: Class<T>, converter: retrofit2.Converter.Factory) =
        Retrofit.Builder().addConverterFactory(converter).baseUrl(base).build().create(service)
    private val api = retrofit("https://api.service.example/v1/", EvtalixApiService::class.java, EvtalixConverterFactory.create())
    /**
     * The connection flow stays true, so the upload managers treat the device as online
     * throughout.
     */
    private val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }

    @Test
    fun recordedLogIsProcessedByTheWorkerAndUploadedAndAFailedOneGoesUpOnRetry() = runBlocking {
        StandInBackend.start()
        TestAndroidKeyStore.install()
        val cognito = retrofit("https://cognito-idp.us-east-1.amazonaws.com/", CognitoApiService::class.java, GsonConverterFactory.create())
        val auth = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        // The first account in the list is the one used for the session, the worker's account data
        // and the repository's current account.
        val account = api.getAccountsList("Bearer ${auth.idToken}").body()!!.data[0]
        // The signed-in pilot, as the worker and the log repository read it
        val signedIn = mapOf("getAuthenticated" to MutableStateFlow(true),
            "getAccountData" to MutableStateFlow(AccountData(account.id, 0, auth.idToken)),
            "getTokens" to MutableStateFlow(EvtalixLoginToken(auth.idToken, auth.accessToken, null)),
            "getProfile" to MutableStateFlow(null), "getCurrentAccount" to MutableStateFlow(account))
        // Each method called on this proxy is looked up by name in signedIn, and its arguments are
        // ignored. Any method not in the map throws an UnsupportedOperationException naming that
        // method, so new use of the account repository shows up as a named failure.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EvtalixAccountRepository::class.java)) { _, m, _ ->
            signedIn[m.name] ?: throw UnsupportedOperationException(m.name)
        } as EvtalixAccountRepository
        val sessionId = UUID.randomUUID().toString()
        // This call's response is not checked here; the flight count at the end depends on the
        // session existing.
        api.createFlightSession(account.id, "Bearer ${auth.idToken}", CreateEvtalixFlightSessionBodyDto(
            sessionId, 1_700_000_000, "aircontrol", "app", "test", 37.0, -122.0, null, null, null))

        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // Writes a raw telemetry file and an equipment file under filesDir/<id> and stores a row
        // with processedPath set to null, so the row still needs processing. The row is then read
        // back from the DAO, so the caller gets it as stored.
        fun record(id: String): LogEntity {
            val base = File(app.filesDir, id).apply { mkdirs() }
            val telemetry = File(base, "telemetry.txt").apply { writeText("{\"type\":\"position\"}\n{\"type\":\"gps\"}\n") }
            val equipment = File(base, "equipment.txt").apply { writeText("{\"type\":\"aircraft\"}\n") }
            db.logDao().addLog(LogEntity(id = id, basePath = base.path, processedPath = null, startDate = 1_700_000_000_000,
                droneName = "Mavic 3E", distance = 420.0, duration = 600_000, maxAltitude = 60, videoCaptures = 0,
                photoCaptures = 0, accountId = account.id, userId = null, sessionId = sessionId, telemetryPath = telemetry.path,
                equipmentPath = equipment.path, djiFlightLogPath = null, startLocationLongitude = null, startLocationLatitude = null))
            return db.logDao().getLogById(id)
        }
        // On the main looper: DJIManager's init block launches initSDK before its connectionCallback is assigned
        val dji = DJIManager(app, CoroutineScope(SupervisorJob() + Dispatchers.Main), LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        })
        // The repository gets a media manager factory of its own, separate from the upload
        // manager's factory built further down.
        val logs = LogRepositoryImp(app, db.logDao(), db.mediaDao(), dji, api, accounts,
            FSMediaManagerFactory(app, db, api, online, Gson()), Gson())
        // The worker factory must be installed before onLogCreated queues the work; otherwise
        // WorkManager would have no factory for the processing worker.
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(ProcessLogWorkerFactory(logs, accounts, dji, db)).build())

        // Queues the processing of the row as it was just stored.
        logs.onLogCreated(record("flight-7"))

        val uploaded = await("upload") { db.logDao().getLogById("flight-7").takeIf { it.importStatus == ImportStatus.IMPORTED } }
        // The processed output is written next to the raw files as log.json, here
        // <filesDir>/flight-7/log.json.
        assertEquals("${app.filesDir}/flight-7/log.json", uploaded.processedPath)

        // Outage.end() sits in finally so the backend comes back even if the failure never appears
        // and await throws; the retry below needs the backend reachable.
        Outage.begin()
        try {
            logs.onLogCreated(record("flight-8"))
            await("failure") { db.logDao().getLogById("flight-8").takeIf { it.importStatus == ImportStatus.FAILED } }
        } finally {
            Outage.end()
        }
        // Retried from the log list
        val offlineMaps = OfflineMapManager(app, db, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(EvtalixMapboxRepository::class.java)) { _, m, _ -> throw UnsupportedOperationException(m.name) } as EvtalixMapboxRepository)
        val uploads = OfflineUploadManager(online, OfflineMissionService(db, accounts, offlineMaps),
            OnlineMissionService(db, api, SharedPreferencesHelper(app), accounts, offlineMaps), accounts, db,
            FSEventManagerFactory(db, api, accounts, online, Gson()), FSMediaManagerFactory(app, db, api, online, Gson()), Gson(), app)
        // Waits until the manager's workerQueue is non-null before the retry is requested.
        await("upload queue") { uploads.workerQueue }
        // The completion callback is empty; success is read from the row's status instead.
        LogViewModel(dji, logs, app, accounts, uploads, online).retrySync(db.logDao().getLogById("flight-8")) {}
        await("retried upload") { db.logDao().getLogById("flight-8").takeIf { it.importStatus == ImportStatus.IMPORTED } }
        // flight-7 and the retried flight-8 should both be in the session now, so the backend
        // holds two flights.
        val flights = api.getFlightSession(account.id, sessionId, "Bearer ${auth.idToken}").body()!!.data!!.flights.orEmpty()
        assertEquals(2, flights.size)
    }
}
