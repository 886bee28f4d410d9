package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.di.AppModule
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerFragment
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.services.network.NetworkConnectionImp
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import ai.evtalix.backend.Outage
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AlertDialog
import androidx.work.impl.WorkManagerImpl
import com.google.gson.JsonParser
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork

/**
 * From the start: the signed-in pilot's fly button opens a session; past its pre-flight, the connect-aircraft
 * screen's "View flight log" opens the manual flight's fields; End with no aircraft shows the missing-field dialog; with
 * the backend stopped and the device offline the aircraft and battery are picked on the search screen from the equipment
 * cache; the timer gives the duration, which "Manually enter duration" replaces through its picker (Confirm on zero does
 * nothing), and starting the next flight logs this one with it, which the backend's session holds.
 */
@Config(qualifiers = "w960dp-h540dp-land")
class ManualFlightLogTest : FromTheStart() {

    /** WorkManager is one per process: another test's may be set up (its worker would not find this test's flight log). */
    @Before @After
    fun clearWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    private var screen: View? = null

    /** A device lays out what Compose changed when its frame draws the window, which Robolectric doesn't: done here. */
    override fun turn() {
        frame()
        screen?.composeRoots()?.forEach { it.measureAndLayoutForTest() }
    }

    private fun nodes() = screen!!.composeNodes() + dialogNodes()
    private fun texts() = nodes().flatMap { it.says() }

    /** Taps the first node that shows [text] and takes taps. */
    private fun tap(text: String) = await(text) {
        nodes().firstNotNullOfOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick)?.takeIf { node.says().any { it.startsWith(text) } } }
    }.action!!.invoke()

    @Test
    fun manualFlightIsLoggedOnTheBackendAndEquipmentIsPickedFromTheCacheOffline() {
        val map = signInToTheMap("pilot@evtalix.example", "Fly-Safe-2024")
        val activity = map.requireActivity() as MainActivity
        map.requireView().findViewById<View>(R.id.btnFly).performClick()
        val session = await("flight session") { (activity.screen() as? FlightWorkflowContainerFragment)?.takeIf { it.viewModel.pages.value.isNotEmpty() } }
        val uuid = session.viewModel.currentFlightSessionUUID.value!!
        session.viewModel.gotoPageEvent.value = SingleEvent(session.viewModel.pages.value.size)
        screen = await("connect aircraft") { (activity.screen() as? ManualFlightFragment)?.view }
        tap("View flight log")
        await("fields") { texts().takeIf { it.containsAll(listOf("Flight 1", "Aircraft", "Battery", "Duration", "Manually enter duration")) } }

        // End with no aircraft: the form's missing-field dialog, cancelled
        tap("Start Next Flight Timer")
        val missing = await("missing-field dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(activity.getString(R.string.missing_field_desc), missing.findViewById<TextView>(android.R.id.message)!!.text.toString())
        missing.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The equipment cache fills while online; then the backend stops and the device loses its network
        val (accountId, profileId) = activity.evtalixAccountRepository.accountData.value!!
        val db = AppModule().provideEvtalixDatabase(activity.applicationContext)
        await("cached batteries") { runBlocking { db.batteryEquipmentDao().getAllBatteries(accountId, profileId) }.takeIf { it.isNotEmpty() } }
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        Outage.begin()
        try {
            connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
            // The app's connection state turns offline right after it logs the loss
            await("offline") { ShadowLog.getLogsForTag(NetworkConnectionImp.TAG).lastOrNull()?.takeIf { it.msg.endsWith("Lost") } }
            // The pilot's own aircraft (the account's other one is another pilot's), then the battery
            tap("Select one")
            await("cached aircraft") { texts().takeIf { "ALL AIRCRAFT" in it } }
            assertTrue(texts().none { it.startsWith("Matrice") })
            tap("Mavic 3 Enterprise (1581F5FBD2)")
            await("aircraft picked") { texts().takeIf { "Mavic 3 Enterprise (1581F5FBD2)" in it && "ALL AIRCRAFT" !in it } }
            tap("Select one")
            tap("BAT-A")
            await("picked") { texts().takeIf { it.containsAll(listOf("Mavic 3 Enterprise (1581F5FBD2)", "BAT-A$accountId")) } }
        } finally {
            Outage.end()
            connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        }

        // The timer gives the duration; the next flight logs this one
        tap("Start flight timer")
        await("a second flown") { texts().takeIf { "00:00:01" in it } }
        // A finger where End sits, hidden while the timer runs, does nothing
        val end = nodes().first { "Start Next Flight Timer" in it.says() }.boundsInRoot.center
        (screen!!.composeRoots().single() as View).tap(ScreenCoordinate(end.x.toDouble(), end.y.toDouble()))
        repeat(5) { turn() }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        tap("Stop flight timer")
        // Entered by hand over the timer's: turned to zero, Confirm does nothing; an hour on, the form shows it
        tap("0h 0m 1s")
        turnWheel("Seconds", -1)
        tap("OK")
        repeat(5) { turn() }
        assertTrue(texts().containsAll(listOf("Seconds", "0h 0m 1s")))
        turnWheel("Hours", 1)
        tap("OK")
        await("entered duration") { texts().takeIf { "1h 0m 0s" in it && "Seconds" !in it } }
        tap("Start next flight")
        await("next flight") { texts().takeIf { "Flight 2" in it } }
        assertEquals(3_600_000L, await("flight log") { runBlocking(Dispatchers.IO) { db.logDao().getLogsBySessionId(uuid) }.singleOrNull() }.duration)

        val accounts = activity.evtalixAccountRepository
        val request = Request.Builder().header("Authorization", "Bearer ${accounts.tokens.value!!.id_token}")
            .url("https://api.service.example/v1/account/$accountId/flight-sessions/$uuid").build()
        await("flight on the backend") {
            JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string())
                .asJsonObject["data"].asJsonObject["flights"].asJsonArray.takeIf { it.size() == 1 }
        }
    }
}
