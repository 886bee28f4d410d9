/*
 * Runs one Robolectric test that drives a simulated DJI aircraft from connection to stored
 * captures. It builds the DJI manager and the log repository over an in-memory Room database,
 * connects the simulated product, and starts log capture for a new session. It then pushes a
 * position and takes a photo and a video through the capture widget model. The checks read the
 * database, the telemetry folder and the aircraft's media list. Each await block returns null
 * until its condition holds, so the steps run in order: connect, find the flight row, see the
 * telemetry, capture, then check.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.log.repository.LogRepositoryImp
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.CameraCaptureWidgetModel
import ai.evtalix.aircontrol2.util.prefs.await
import android.os.Looper
import androidx.room.Room
import com.google.gson.Gson
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * With the simulated aircraft connected (the test's own call) and the flight's log capture started as the
 * pilot screen starts it, the aircraft's position goes into the telemetry log, and a photo and a video taken with the
 * capture button's model are stored on the aircraft and recorded against the session's flight. The objects are built
 * as di/AppModule builds them.
 */
@RunWith(RobolectricTestRunner::class)
class FlightCaptureLogTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the test calls the DAOs straight from the test
     * thread, which Robolectric runs as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Under Robolectric, work posted to Dispatchers.Main runs only when the main looper is idled.
     * The SupervisorJob stops one failed child from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @After
    fun close() {
        SimulatedAircraft.disconnect()
        scope.cancel()
        db.close()
    }

    @Test
    fun telemetryPhotoAndVideoAreCapturedIntoTheFlightLog() = runBlocking {
        // Removes media left by earlier runs, so the list checks at the end see only this test's
        // two files.
        SimulatedAircraft.mediaFiles().forEach { SimulatedAircraft.deleteMediaFile(it.index) }
        val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
        // The network stub always reports itself online.
        val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
        // The dynamic proxy answers getAuthenticated with a flow of false and any other method
        // with a flow of null, so the repository runs signed out.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EvtalixAccountRepository::class.java)) { _, m, _ ->
            if (m.name == "getAuthenticated") MutableStateFlow(false) else MutableStateFlow(null)
        } as EvtalixAccountRepository
        // The listener ignores custom button actions.
        val dji = DJIManager(app, scope, LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        })
        val logs = LogRepositoryImp(app, db.logDao(), db.mediaDao(), dji, api, accounts,
            FSMediaManagerFactory(app, db, api, online, Gson()), Gson())
        shadowOf(Looper.getMainLooper()).idle() // the SDK starts from the manager's scope
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        // takeIf turns false into null, so the wait lasts until droneConnected is true.
        await("connection") { dji.droneConnected.value.takeIf { it } }

        val session = UUID.randomUUID().toString()
        logs.startCapturing(null, null, session)
        // singleOrNull yields null for zero rows or for more than one, so a duplicate flight row
        // keeps this waiting.
        val flight = await("flight log") { db.logDao().getLogsBySessionId(session).singleOrNull() }
        // The altitude of 42.0 set here comes back as the flight's maxAltitude of 42.
        SimulatedAircraft.update(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D),
            LocationCoordinate3D().apply { latitude = 36.07; longitude = -75.71; altitude = 42.0 })
        // This needs startCapturing to have set the capture path; a null path throws here.
        val telemetry = File(logs.captureLogsPath.value!!, "telemetry")
        await("position telemetry") { telemetry.walk().filter { it.isFile }.any { "36.07" in it.readText() }.takeIf { it } }

        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyCameraMode), CameraMode.PHOTO_NORMAL) // as another test may leave it
        // setup must come before capture and cleanup after it.
        val capture = CameraCaptureWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
        capture.setup()
        capture.capture().blockingAwait()
        // In video mode the first capture starts recording. The second capture, made after
        // isRecording reports true, stops it, which gives one video next to the photo.
        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyCameraMode), CameraMode.VIDEO_NORMAL)
        capture.capture().blockingAwait()
        await("recording") { capture.isRecording.blockingFirst().takeIf { it } }
        capture.capture().blockingAwait()
        capture.cleanup()

        // This waits until the flight row counts exactly one photo and one video.
        val logged = await("captures") {
            db.logDao().getLogById(flight.id)?.takeIf { it.photoCaptures == 1 && it.videoCaptures == 1 }
        }
        assertEquals(42, logged.maxAltitude)
        // The files are listed in capture order: the photo's JPEG, then the video's MP4.
        assertEquals(listOf(MediaFileType.JPEG, MediaFileType.MP4), SimulatedAircraft.mediaFiles().map { it.type })
        // The media rows for the flight must carry the same file indexes as the aircraft, in the
        // same order.
        assertEquals(SimulatedAircraft.mediaFiles().map { it.index }, db.mediaDao().getMediaForFlight(flight.id).map { it.index })
        // the records keep the files' creation time (the SDK counts months from 1)
        assertTrue(db.mediaDao().getMediaForFlight(flight.id).all { abs(it.createdAt - System.currentTimeMillis()) < 86_400_000 })
        // The repository's session lookup must return only the one flight.
        assertTrue(logs.getLogsBySession(session).map { it.id } == listOf(flight.id))
    }
}
