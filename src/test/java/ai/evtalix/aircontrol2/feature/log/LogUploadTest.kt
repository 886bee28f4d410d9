package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.create_session.CreateEvtalixFlightSessionBodyDto
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.backend.StandInBackend

import androidx.room.Room

import com.google.gson.Gson

import java.io.File
import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A processed flight log goes up through the app's media manager (online while connected) to the
 * stand-in backend and its row is marked imported; a log whose file is gone, and one whose file is
 * corrupt (the backend refuses it), are marked failed and not uploaded. The API client is built as di/AppModule builds it (AppModule is still out).
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The in-memory database is empty for each test instance. Main-thread queries are allowed
     * because the DAO is called straight from the runBlocking body.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The client is built the way the app builds it, with EvtalixConverterFactory; no requests go
     * out until StandInBackend.start() has run.
     */
    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
    /**
     * The connection flow stays true, so the manager takes its online path for every import.
     */
    private val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }

    /**
     * Builds a row whose processedPath is given by the caller, with accountId and userId left
     * null; only the id, session and path differ between the three logs.
     */
    private fun log(id: String, sessionId: String, processedPath: String) = LogEntity(
        id = id, basePath = context.filesDir.path, processedPath = processedPath, startDate = 1_700_000_000_000,
        droneName = "Mavic 3E", distance = 420.0, duration = 600_000, maxAltitude = 60, videoCaptures = 0,
        photoCaptures = 0, accountId = null, userId = null, sessionId = sessionId, telemetryPath = null,
        equipmentPath = null, djiFlightLogPath = null, startLocationLongitude = null, startLocationLatitude = null)

    @Test
    fun processedLogIsUploadedAndMarkedImportedAndAMissingOrCorruptFileIsMarkedFailed() = runBlocking {
        StandInBackend.start()
        val cognito = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://cognito-idp.us-east-1.amazonaws.com/").build().create(CognitoApiService::class.java)
        // The id token from the Cognito sign-in is sent as a Bearer header on every backend call
        // below.
        val idToken = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult.idToken
        val accountId = api.getAccountsList("Bearer $idToken").body()!!.data[0].id
        // A random session id keeps the final flight count to the uploads made in this test.
        val sessionId = UUID.randomUUID().toString()
        assertTrue(api.createFlightSession(accountId, "Bearer $idToken", CreateEvtalixFlightSessionBodyDto(
            sessionId, 1_700_000_000, "aircontrol", "app", "test", 37.0, -122.0, null, null, null)).isSuccessful)

        val processed = File(context.filesDir, "flight-1.json").apply { writeText("""{"uuid": "flight-1","frames": [{"type":"gps"}],"equipment": []}""") }
        // The JSON is cut off inside a string, so the file exists but cannot be parsed.
        val corrupt = File(context.filesDir, "flight-3.json").apply { writeText("""{"uuid": "flight-3","frames": [{"type":"gp""") }
        db.logDao().addLog(log("flight-1", sessionId, processed.path))
        // No file is ever written at this path, so this row points at nothing.
        db.logDao().addLog(log("flight-2", sessionId, File(context.filesDir, "gone.json").path))
        db.logDao().addLog(log("flight-3", sessionId, corrupt.path))
        val manager = FSMediaManagerFactory(context, db, api, online, Gson()).manager

        assertTrue(manager.importLogFile(accountId, 0, idToken, sessionId, "flight-1", processed.path))
        assertEquals(ImportStatus.IMPORTED, db.logDao().getLogById("flight-1")!!.importStatus)
        assertFalse(manager.importLogFile(accountId, 0, idToken, sessionId, "flight-2", File(context.filesDir, "gone.json").path))
        assertEquals(ImportStatus.FAILED, db.logDao().getLogById("flight-2")!!.importStatus)
        assertFalse(manager.importLogFile(accountId, 0, idToken, sessionId, "flight-3", corrupt.path))
        assertEquals(ImportStatus.FAILED, db.logDao().getLogById("flight-3")!!.importStatus)

        // Only flight-1 should have reached the backend, so the session holds exactly one flight.
        val flights = api.getFlightSession(accountId, sessionId, "Bearer $idToken").body()!!.data!!.flights.orEmpty()
        assertEquals(1, flights.size)
    }
}
