package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.FlightReviewState
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerFragment
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonParser
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J43/J51 from the start: the signed-in pilot's fly button opens a flight session, its pre-flight leads to the
 * connect-aircraft screen, which asks for the aircraft until the simulated aircraft is connected (the test's own
 * call); the aircraft takes off and lands, and ending the flight on the pilot screen opens the session's post-flight
 * steps (a signed-in pilot's way back): its checklist ticked, Next, and Done on the flight review return to the map,
 * and the backend's session is complete and holds the flight. J44: video chosen in the capture mode popup, the capture
 * button records a video that the aircraft holds, and a second tap stops it.
 */
class EndFlightToSessionTest : FromTheStart() {

    /** WorkManager is one per process: another test's may be set up (its worker would not find this test's flight log). */
    @Before @After
    fun clearWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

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

    @Test
    fun endingAFlightLeavesItInTheSession() {
        // Signed in on the login screen as MapHomeFromStartTest does
        val map = signInToTheMap()
        val activity = map.requireActivity() as MainActivity
        fun shown() = activity.screen()

        // Fly: a new session on the backend with its pre-flight steps (worked through in FlightSessionWorkflowTest)
        map.requireView().findViewById<View>(R.id.btnFly).performClick()
        val session = await("flight session") { (shown() as? FlightWorkflowContainerFragment)?.takeIf { it.viewModel.pages.value.isNotEmpty() } }
        val uuid = session.viewModel.currentFlightSessionUUID.value!!
        session.viewModel.gotoPageEvent.value = SingleEvent(session.viewModel.pages.value.size)

        val connect = await("connect aircraft") { shown() as? ManualFlightFragment }
        val asks = await("connect text") { connect.view?.composeTexts()?.takeIf { it.isNotEmpty() } }
        assertTrue(asks.toString(), activity.getString(R.string.connect_aircraft_body) in asks)

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val pilot = await("pilot screen") { shown() as? PilotFragment }
        val isFlying = KeyTools.createKey(FlightControllerKey.KeyIsFlying)
        SimulatedAircraft.update(isFlying, true)
        await("flight logged") { runBlocking(Dispatchers.IO) { pilot.viewModel.getFlightCount(uuid) }.takeIf { it == 1 } }
        await("end button hidden in flight") { pilot.endSessionButton!!.takeIf { it.visibility != View.VISIBLE } }
        SimulatedAircraft.update(isFlying, false)

        await("end button after landing") { pilot.endSessionButton!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val post = await("post-flight") { shown() as? FlightWorkflowContainerFragment }
        assertEquals(FlightProcessState.POST_FLIGHT, post.viewModel.currentFlightProcess.value)
        assertEquals(uuid, post.viewModel.currentFlightSessionUUID.value)
        assertEquals(1, runBlocking(Dispatchers.IO) { pilot.viewModel.getFlightCount(uuid) })

        // The workflow's post-flight checklist: its item ticked, then Next
        await("post-flight checklist") { post.view?.findViewById<View>(R.id.selectionContainer) }.performClick()
        await("next enabled") { post.view?.findViewById<View>(R.id.nextButton)?.takeIf { it.isEnabled } }.performClick()
        val review = await("flight review") { (shown() as? FlightReviewFragment)?.takeIf { it.viewModel.flightReviewState.value == FlightReviewState.NO_MEDIA } }
        review.binding.completeButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        await("map after the flight") { host.navController.currentDestination?.takeIf { it.id == R.id.airspaceMapFragment } }

        val accounts = pilot.viewModel.evtalixAccountRepository
        val request = Request.Builder().header("Authorization", "Bearer ${accounts.tokens.value!!.id_token}")
            .url("https://api.service.example/v1/account/${accounts.currentAccount.value!!.id}/flight-sessions/$uuid").build()
        fun held() = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject["data"].asJsonObject
        await("completed session on the backend") { held().takeIf { it["status"].asString == "complete" } }
        await("flight on the backend") { held().takeIf { it["flights"].asJsonArray.size() == 1 } }
        assertTrue(held()["workflow_executions"].toString(), held()["workflow_executions"].asJsonArray
            .any { it.asJsonObject["section"].asString == "post_flight" && it.asJsonObject["is_complete"].asBoolean })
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
}
