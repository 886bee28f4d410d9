package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.FileTransferDialog
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.FlightReviewState
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerFragment
import ai.evtalix.aircontrol2.feature.log.LogFragment
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.BatteryStateData
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.SyncStatus
import ai.evtalix.aircontrol2.feature.log.work_managers.ProcessLogWorkManager
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.feature.map.AirspaceMapFragment
import ai.evtalix.aircontrol2.feature.media_library.FolderDocumentsProvider
import ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto.ExposureAutoWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.focus_mode.FocusModeWidget
import ai.evtalix.aircontrol2.util.convertKilometersToFeet
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import ai.evtalix.backend.Outage
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.turf.TurfMeasurement
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetwork

/**
 * From the start: the signed-in pilot's fly button opens a flight session, its pre-flight leads to the
 * connect-aircraft screen, which asks for the aircraft until the simulated aircraft is connected (the test's own
 * call); the aircraft takes off and lands, and ending the flight on the pilot screen opens the session's post-flight
 * steps (a signed-in pilot's way back): its checklist ticked, Next, and Done on the flight review return to the map,
 * and the backend's session is complete and holds the flight. Video chosen in the capture mode popup, the capture
 * button records a video that the aircraft holds, and a second tap stops it. The AF/MF button switches the lens's focus
 * mode and shows the one it reports; in MF the focus ring shows without moving the lens's focus. The M/Auto button
 * reads in white on black, its active mode green.
 */
class EndFlightToSessionTest : FromTheStart() {

    /** WorkManager is one per process: another test's may be set up (its worker would not find this test's flight log). */
    @Before @After
    fun clearWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    /** The output folder the user picks for the flight's media. */
    @get:Rule
    val tmp = TemporaryFolder()

    override fun turn() = frame()

    private fun View.composeTexts(): List<String> {
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        return when (this) {
            is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeTexts() }
            else -> emptyList()
        }
    }

    private lateinit var activity: MainActivity
    private lateinit var uuid: String
    private lateinit var pilot: PilotFragment
    private val isFlying = KeyTools.createKey(FlightControllerKey.KeyIsFlying)
    private fun shown() = activity.screen()
    private fun logs() = runBlocking(Dispatchers.IO) { activity.logRepository.getLogsBySession(uuid) }

    /** The aircraft takes off (its flight logged as the session's [n]th), [inFlight] runs while it flies, and it lands. */
    private fun flight(n: Int, inFlight: () -> Unit = {}) {
        SimulatedAircraft.update(isFlying, true)
        await("flight logged") { runBlocking(Dispatchers.IO) { pilot.viewModel.getFlightCount(uuid) }.takeIf { it == n } }
        await("end button hidden in flight") { pilot.endSessionButton!!.takeIf { it.visibility != View.VISIBLE } }
        inFlight()
        SimulatedAircraft.update(isFlying, false)
        await("end button after landing") { pilot.endSessionButton!!.takeIf { it.visibility == View.VISIBLE } }
    }

    /**
     * Signed in on the login screen as MapHomeFromStartTest does, Fly opens a new session on the backend (its pre-flight
     * steps worked through in FlightSessionWorkflowTest), which leads to the connect-aircraft screen until the simulated
     * aircraft is connected: the pilot screen.
     */
    private fun flyToPilot() {
        val map = signInToTheMap()
        activity = map.requireActivity() as MainActivity
        map.requireView().findViewById<View>(R.id.btnFly).performClick()
        val session = await("flight session") { (shown() as? FlightWorkflowContainerFragment)?.takeIf { it.viewModel.pages.value.isNotEmpty() } }
        uuid = session.viewModel.currentFlightSessionUUID.value!!
        session.viewModel.gotoPageEvent.value = SingleEvent(session.viewModel.pages.value.size)

        val connect = await("connect aircraft") { shown() as? ManualFlightFragment }
        val asks = await("connect text") { connect.view?.composeTexts()?.takeIf { it.isNotEmpty() } }
        assertTrue(asks.toString(), activity.getString(R.string.connect_aircraft_body) in asks)
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        pilot = await("pilot screen") { shown() as? PilotFragment }
    }

    /** [flyToPilot], [fly] flies from the pilot screen; then End session, the post-flight checklist ticked, Next. */
    private fun flyToReview(fly: () -> Unit = { flight(1) }): FlightReviewFragment {
        flyToPilot()
        fly()

        pilot.endSessionButton!!.performClick()
        val post = await("post-flight") { shown() as? FlightWorkflowContainerFragment }
        assertEquals(FlightProcessState.POST_FLIGHT, post.viewModel.currentFlightProcess.value)
        assertEquals(uuid, post.viewModel.currentFlightSessionUUID.value)
        await("post-flight checklist") { post.view?.findViewById<View>(R.id.selectionContainer) }.performClick()
        await("next enabled") { post.view?.findViewById<View>(R.id.nextButton)?.takeIf { it.isEnabled } }.performClick()
        return await("flight review") { shown() as? FlightReviewFragment }
    }

    /** The backend's copy of the session. */
    private fun held(): JsonObject {
        val accounts = pilot.viewModel.evtalixAccountRepository
        val request = Request.Builder().header("Authorization", "Bearer ${accounts.tokens.value!!.id_token}")
            .url("https://api.service.example/v1/account/${accounts.currentAccount.value!!.id}/flight-sessions/$uuid").build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject["data"].asJsonObject
    }

    @Test
    fun endingAFlightLeavesItInTheSession() {
        val review = flyToReview()
        assertEquals(1, runBlocking(Dispatchers.IO) { pilot.viewModel.getFlightCount(uuid) })
        await("no media") { review.takeIf { it.viewModel.flightReviewState.value == FlightReviewState.NO_MEDIA } }
        review.binding.completeButton.performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)

        await("completed session on the backend") { held().takeIf { it["status"].asString == "complete" } }
        await("flight on the backend") { held().takeIf { it["flights"].asJsonArray.size() == 1 } }
        assertTrue(held()["workflow_executions"].toString(), held()["workflow_executions"].asJsonArray
            .any { it.asJsonObject["section"].asString == "post_flight" && it.asJsonObject["is_complete"].asBoolean })
    }

    /**
     * A session left after its flight (the app started again) is offered at the next Fly: Continue resumes it with its
     * flight, whose connect screen's back arrow offers to end it; Start new begins an empty session, whose back arrow
     * offers "No flights logged" and whose manual flight log begins at Flight 1 (its missing fields end it). A mission's
     * session is offered by the mission's name.
     */
    @Test
    fun startNewOverASessionWithAFlightBeginsAnEmptyOne() {
        flyToPilot()
        flight(1)
        await("flight on the backend") { held().takeIf { it["flights"].asJsonArray.size() == 1 } }
        SimulatedAircraft.disconnect()
        fun dialog() = await("dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        fun View.tap(text: String) = await(text) { composeRoots().forEach { it.measureAndLayoutForTest() }; composeNodes().firstNotNullOfOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick)?.takeIf { text in node.says() } } }.action!!.invoke()
        fun flyAgain(choice: Int, offer: String = activity.getString(R.string.existing_flight_message)): View {
            activity = start().get()
            activity.awaitScreen(R.id.airspaceMapFragment)
            activity.findViewById<View>(R.id.btnFly).performClick()
            assertEquals(offer, dialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog().getButton(choice).performClick()
            if (choice == DialogInterface.BUTTON_NEGATIVE) await("pre-flight") {
                (shown() as? FlightWorkflowContainerFragment)?.viewModel?.takeIf { it.pages.value.isNotEmpty() } }
                .let { it.gotoPageEvent.value = SingleEvent(it.pages.value.size) }
            return await("connect screen") { (shown() as? ManualFlightFragment)?.view }.apply { tap("Back arrow") }
        }
        fun title() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

        flyAgain(DialogInterface.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.end_session_title), title())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val connect = flyAgain(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.no_flights_logged), title())
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        connect.tap("View flight log")
        // Compose lays out the log's fields when a device draws the window, which Robolectric doesn't: done here
        await("Flight 1") { connect.composeRoots().forEach { it.measureAndLayoutForTest() }
            connect.composeNodes().flatMap { it.says() }.takeIf { "Flight 1" in it } }
        connect.tap("Start Next Flight Timer")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)

        // A mission picked on the Missions tab is flown (its workflow has no pre-flight steps): its session is offered by the
        // mission's name, and, resumed, its back arrow's End ends it
        val map = shown() as AirspaceMapFragment
        val missions = missionsTab(map).requireView()
        // Other tests' missions may fill the list: it is scrolled down until the mission shows
        await("Bridge survey listed") { missions.composeRoots().forEach { it.measureAndLayoutForTest() }
            missions.composeNodes().takeIf { nodes -> nodes.any { "Bridge survey" in it.says() } }
                ?: null.also { missions.composeNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }?.action?.invoke(0f, 200f) } }
        missions.tap("Bridge survey")
        await("mission picked") { map.viewModel.selectedMissionEvent.value?.mission?.takeIf { it.title == "Bridge survey" } }
        activity.findViewById<View>(R.id.btnFly).performClick()
        await("connect screen") { shown() as? ManualFlightFragment }
        flyAgain(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.existing_mission_message, "Bridge survey"))
        assertEquals(activity.getString(R.string.no_flights_logged), title())
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)
    }

    @Test
    fun videoChosenInTheModePopupIsRecorded() {
        val view = connectToPilot().requireView()
        SimulatedAircraft.mediaFiles().forEach { SimulatedAircraft.deleteMediaFile(it.index) }
        view.findViewById<View>(R.id.camera_mode_button).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        await("photo and video rows") { popup.findViewById<RecyclerView>(R.id.mode_recycler).takeIf { it.childCount == 2 } }
            .getChildAt(1).performClick()
        val capture = view.findViewById<View>(R.id.widget_camera_control_camera_capture)
        capture.performClick()
        val recording = KeyTools.createKey(CameraKey.KeyIsRecording)
        await("recording") { KeyManager.getInstance().getValue(recording)?.takeIf { it } }
        capture.performClick()
        assertEquals(false, KeyManager.getInstance().getValue(recording))
        assertEquals(listOf(MediaFileType.MP4), SimulatedAircraft.mediaFiles().map { it.type })
    }

    /** The camera values row's AF/MF button shows the lens's mode: a tap sets the lens to MF, the next back to AF; a mode the aircraft reports shows. */
    @Test
    fun focusModeButtonSwitchesTheLensAndShowsItsMode() {
        val view = connectToPilot().requireView()
        val button = await("AF/MF button") { view.findViewById<FocusModeWidget>(R.id.widget_focus_mode).takeIf { it.isShown } }
        val mode = KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, button.cameraIndex, button.lensType)
        fun shows(text: String) = await(text) { (button.getChildAt(0) as TextView).takeIf { it.text == text } }
        val middle = ScreenCoordinate(button.width / 2.0, button.height / 2.0)
        SimulatedAircraft.update(mode, CameraFocusMode.AF)
        shows("AF")
        button.tap(middle)
        shows("MF")
        assertEquals(CameraFocusMode.MANUAL, KeyManager.getInstance().getValue(mode))
        button.tap(middle)
        shows("AF")
        assertEquals(CameraFocusMode.AF, KeyManager.getInstance().getValue(mode))
        SimulatedAircraft.update(mode, CameraFocusMode.MANUAL)
        shows("MF")
    }

    /** The exposure button reads "M/Auto" on black: its active mode green, the rest white, with Auto and after a tap with M. */
    @Test
    fun exposureButtonReadsInBothModes() {
        val view = connectToPilot().requireView()
        val button = await("M/Auto button") { view.findViewById<ExposureAutoWidget>(R.id.auto_exposure_widget).takeIf { it.isShown } }
        val mode = KeyTools.createCameraKey(CameraKey.KeyExposureMode, button.cameraIndex, button.lensType)
        val text = button.findViewById<TextView>(R.id.textView)
        fun shows(active: String) = await("$active green") { (text.text as? Spanned)?.takeIf { s ->
            s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) to it.foregroundColor } ==
                listOf(active to button.resources.getColor(ai.evtalix.aircontrol.R.color.uxsdk_green, null)) } }
        SimulatedAircraft.update(mode, CameraExposureMode.PROGRAM)
        shows("Auto")
        assertEquals(Color.WHITE, text.currentTextColor)
        button.tap(ScreenCoordinate(button.width / 2.0, button.height / 2.0))
        shows("M")
        assertEquals(Color.WHITE, text.currentTextColor)
    }

    /**
     * A zoom lens in MF with its focus ring at a value shows the ring beside the camera controls, centred on that value;
     * once the ring settles the aircraft still holds the value: an end of its range at the new pilot screen's first
     * showing, and others when shown again after AF then MF.
     */
    @Test
    fun focusRingShownLeavesTheLensValue() {
        // A finger on the screen keeps the device in touch mode, where no tick takes the focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        // Pilot screens of earlier tests in this JVM still follow the aircraft's stream: only this one is to show a ring.
        val stream = KeyTools.createKey(CameraKey.KeyCameraVideoStreamSource)
        KeyManager.getInstance().cancelListen(stream)
        fun <T> key(info: DJIKeyInfo<T>) = KeyTools.createCameraKey(info, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_ZOOM)
        val (mode, ring) = key(CameraKey.KeyCameraFocusMode) to key(CameraKey.KeyCameraFocusRingValue)
        // In AF, the new pilot screen shows no ring before the loop's first value (an end of the range).
        SimulatedAircraft.update(mode, CameraFocusMode.AF)
        val view = connectToPilot().requireView()
        listOf(CameraVideoStreamSourceType.WIDE_CAMERA, CameraVideoStreamSourceType.ZOOM_CAMERA).forEach { SimulatedAircraft.update(stream, it) }
        await("AF/MF button on the zoom lens") { view.findViewById<FocusModeWidget>(R.id.widget_focus_mode).takeIf { it.isShown && it.lensType == CameraLensType.CAMERA_LENS_ZOOM } }
        // A value the aircraft already holds (another test's) is not reported again: each is reported anew.
        fun report(key: DJIKey<Int>, value: Int) = listOf(null, value).forEach { SimulatedAircraft.update(key, it) }
        report(key(CameraKey.KeyCameraFocusRingMinValue), 0)
        report(key(CameraKey.KeyCameraFocusRingMaxValue), 100)
        for (value in listOf(0, 40, 63)) {
            SimulatedAircraft.update(mode, CameraFocusMode.AF)
            report(ring, value)
            await("ring hidden") { view.findViewById<View>(R.id.manual_focus_layout).takeIf { !it.isShown } }
            SimulatedAircraft.update(mode, CameraFocusMode.MANUAL)
            val ticks = await("ring of $value") { view.findViewById<RecyclerView>(R.id.scroll_picker_content).takeIf { it.isShown && it.childCount > 0 } }
            repeat(25) { frame() }
            // The tick under the centre ticker; a spacer row comes before the first tick (0).
            assertEquals(value, ticks.getChildAdapterPosition(ticks.findChildViewUnder(ticks.width / 2f, ticks.height / 2f)!!) - 1)
            assertEquals(value, KeyManager.getInstance().getValue(ring))
        }
    }

    /**
     * Two flights flown while the backend is down fail to upload their logs. Once it is back, the Log screen
     * (drawer) offers each failed row its retry, and the newer's retry uploads it; the device's network dropping and
     * coming back (a connectivity change) runs the sync, which uploads the other. The backend then holds both flights.
     */
    @Test
    fun logsThatFailedWhileTheBackendWasDownGoUpOnTheLogScreensRetryAndOnTheSync() {
        val review = flyToReview {
            Outage.begin()
            try {
                flight(1)
                await("first log failed") { logs().singleOrNull()?.takeIf { it.importStatus == ImportStatus.FAILED } }
                flight(2)
                await("both logs failed") { logs().takeIf { it.size == 2 && it.all { log -> log.importStatus == ImportStatus.FAILED } } }
            } finally {
                Outage.end()
            }
        }
        await("no media") { review.takeIf { it.viewModel.flightReviewState.value == FlightReviewState.NO_MEDIA } }.binding.completeButton.performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)

        activity.openDrawer()
        activity.findViewById<View>(R.id.navLog).performClick()
        val table = await("log screen") { (shown() as? LogFragment)?.sortableTableView?.takeIf { it.dataAdapter?.count == 2 } }
        // A row's last cell: the retry of an unsynced log, a clock while queued, a check once uploaded
        fun retry(row: Int) = ((table.getChildAt(1) as ListView).getChildAt(row) as? ViewGroup)?.getChildAt(6)
            ?.let { (it as ViewGroup).getChildAt(0) }?.takeIf { it.hasOnClickListeners() }
        val retries = await("a retry on each failed row") { listOf(0, 1).mapNotNull { retry(it) }.takeIf { it.size == 2 } }
        val newer = table.dataAdapter.getRowData(0).id
        retries[0].performClick()
        await("newer uploaded, its row synced") { table.dataAdapter.getRowData(0).takeIf {
            it.id == newer && it.importStatus == ImportStatus.IMPORTED && it.syncStatus == SyncStatus.NONE } }
        assertEquals(ImportStatus.FAILED, logs().single { it.id != newer }.importStatus)
        await("newer on the backend") { held().takeIf { it["flights"].asJsonArray.size() == 1 } }

        // The network drops (the sync's pass offline runs the failed log's worker, which keeps it for later) and comes back
        fun workersRun() = WorkManager.getInstance(activity).getWorkInfosByTag(ProcessLogWorkManager::class.java.name).get().count { it.state.isFinished }
        val run = workersRun()
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        await("the sync's pass offline") { workersRun().takeIf { it > run } }
        callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        await("both uploaded") { logs().takeIf { it.all { log -> log.importStatus == ImportStatus.IMPORTED } } }
        await("both on the backend") { held().takeIf { it["flights"].asJsonArray.size() == 2 } }
    }

    /**
     * Two flights of one session, the aircraft carried 780 m on the ground between them: each flight's row in the log
     * list holds its own track, the one its uploaded log's positions give, and no more time than it flew. Each uploaded
     * log holds the battery the aircraft reported before its take-off (its state frames, its equipment frame), the
     * device's frame, and the pilot's and the account's ids.
     */
    @Test
    fun eachFlightOfASessionIsLoggedWithItsOwnTrackAndDuration() {
        val location = KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D)
        fun at(lat: Double, lng: Double) = LocationCoordinate3D().apply { latitude = lat; longitude = lng; altitude = 30.0 }
        val flown = mutableListOf<Long>()
        /** Flight [n]'s battery state, as its log's battery frames hold it. */
        fun battery(n: Int) = BatteryStateData(4000 - n, 90 - n, 15400 + n, -2000 - n, 30.5 + n, "BAT-$n")
        /**
         * Takes off before the aircraft knows its position, which comes in at [from] once a second is logged; three
         * seconds on (the log samples it each second) flies to [to] and lands: [flown] gets its time up to its upload.
         */
        fun track(n: Int, from: LocationCoordinate3D, to: LocationCoordinate3D) {
            SimulatedAircraft.update(location, null)
            val values = battery(n).run { listOf(chargeValue, chargePercent, voltage, current, temperature, serial, "01.0$n", 4800, 95, 10 + n) }
            listOf(BatteryKey.KeyChargeRemaining, BatteryKey.KeyChargeRemainingInPercent, BatteryKey.KeyVoltage, BatteryKey.KeyCurrent,
                BatteryKey.KeyBatteryTemperature, BatteryKey.KeySerialNumber, BatteryKey.KeyFirmwareVersion, BatteryKey.KeyFullChargeCapacity,
                BatteryKey.KeyLifetimeRemainingInPercent, BatteryKey.KeyNumberOfDischarges).zip(values).forEach { (key, value) ->
                @Suppress("UNCHECKED_CAST") SimulatedAircraft.update(KeyTools.createKey(key as DJIKeyInfo<Any>), value) }
            await("battery $n reported") { with(pilot.viewModel.djiManager.logManager) { listOf(chargeValue, chargePercent, voltage, current,
                temperature, batterySerialNumber, batteryFirmware, batteryCurrentCapacity, lifetimeRemainingPercent, cycles) }.takeIf { it.map { f -> f.value } == values } }
            val start = System.currentTimeMillis()
            flight(n) {
                await("a second flown") { logs().maxBy { it.startDate }.takeIf { it.duration >= 1000 } }
                SimulatedAircraft.update(location, from)
                await("three more") { logs().maxBy { it.startDate }.takeIf { it.duration >= 4000 } }
                SimulatedAircraft.update(location, to)
                await<Any>("track logged") { logs().maxBy { it.startDate }.takeIf { it.distance > 0 } }
            }
            await("log $n uploaded") { logs().takeIf { it.size == n && it.all { log -> log.importStatus == ImportStatus.IMPORTED } } }
            flown += System.currentTimeMillis() - start
        }
        val review = flyToReview {
            track(1, at(36.0700, -75.7100), at(36.0710, -75.7100))
            track(2, at(36.0780, -75.7100), at(36.0780, -75.7088))
        }
        await("no media") { review.takeIf { it.viewModel.flightReviewState.value == FlightReviewState.NO_MEDIA } }.binding.completeButton.performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)

        logs().sortedBy { it.startDate }.forEachIndexed { i, log ->
            val json = JsonParser.parseString(File(log.processedPath!!).readText()).asJsonObject
            fun data(list: String, type: String) = json[list].asJsonArray.map { it.asJsonObject }.filter { it["type"].asString == type }.map { it["data"].asJsonObject }
            assertEquals(setOf(Gson().toJsonTree(battery(i + 1))), data("frames", "battery").toSet())
            assertEquals(listOf("BAT-${i + 1}" to "01.0${i + 1}"), data("equipment", "battery").map { it["serial"].asString to it["firmware"].asString })
            assertEquals(1, data("equipment", "device").size)
            assertEquals(pilot.viewModel.profile.value!!.id to pilot.viewModel.currentAccount.value!!.id, json["user_id"].asInt to json["account_id"].asInt)
            val positions = data("frames", "position").map { p -> Point.fromLngLat(p["longitude"].asDouble, p["latitude"].asDouble) }
            assertEquals(positions.zipWithNext { a, b -> TurfMeasurement.distance(a, b).convertKilometersToFeet() }.sum(), log.distance, 1.0)
            assertTrue("${log.duration} ms logged in ${flown[i]} ms", log.duration in 1000..flown[i])
        }
    }

    /**
     * Two photos taken with the pilot screen's capture button; the review offers Start upload, and the connected
     * aircraft ticks the device box, which asks for the output folder: Cancel unticks it. Ticked again with the cloud
     * box, Select opens the folder picker; the folder it answers (as the picker's contract receives it) gets both photos
     * from the transfer, and the backend takes both.
     */
    @Test
    fun reviewedPhotosGoToTheChosenFolderAndTheBackend() {
        SimulatedAircraft.update(KeyTools.createKey(CameraKey.KeyCameraMode), CameraMode.PHOTO_NORMAL) // another test's may be on video
        val review = flyToReview {
            flight(1) {
                val capture = pilot.requireView().findViewById<View>(R.id.widget_camera_control_camera_capture)
                for (n in 1..2) {
                    capture.performClick()
                    await("photo $n") { logs().single().takeIf { it.photoCaptures == n } }
                }
            }
        }
        await("media to transfer") { review.takeIf { it.viewModel.flightReviewState.value == FlightReviewState.DOWNLOAD_UPLOAD_MEDIA } }
        assertEquals(activity.getString(R.string.start_upload), review.binding.completeButton.text)
        fun outputDialog(after: AlertDialog?) = await("output dialog") {
            ((review.childFragmentManager.findFragmentByTag("FileTransferDialog") as? DialogFragment)?.dialog as? AlertDialog)?.takeIf { it !== after }
        }
        val first = outputDialog(null)
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        await("device box unticked") { review.viewModel.deviceCheckboxStatus.value.takeUnless { it } }

        review.requireView().findViewById<View>(R.id.cloudCheckbox).performClick()
        review.requireView().findViewById<View>(R.id.deviceCheckbox).performClick()
        outputDialog(first).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val picker = await("folder picker") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        FolderDocumentsProvider.folder = tmp.root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        val folder = Uri.parse("content://${FolderDocumentsProvider.AUTHORITY}/tree/downloads")
        activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(folder))

        await("output folder") { review.viewModel.outputDirectory.value?.takeIf { it == folder } }
        review.binding.completeButton.performClick()
        val transfer = await("transfer") { review.childFragmentManager.findFragmentByTag("FileTransferDialog") as? FileTransferDialog }
        fun button(text: Int) = await("transfer's ${activity.getString(text)}") {
            transfer.view?.findViewById<Button>(R.id.mainButton)?.takeIf { it.isEnabled && it.text == activity.getString(text) }
        }
        button(R.string.next).performClick()
        button(R.string.done).performClick()
        activity.awaitScreen(R.id.airspaceMapFragment)
        assertEquals(2, tmp.root.listFiles()!!.count { it.name.endsWith(".JPG") })
        assertEquals(2, logs().single().uploadedMediaCount)
    }
}
