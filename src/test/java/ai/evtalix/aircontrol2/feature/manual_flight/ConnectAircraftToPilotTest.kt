package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * J42/J43: the connect-aircraft screen, opened in the started app, stays on its connect page while no aircraft is
 * connected, and moves on to the pilot screen once the simulated aircraft is connected by the test's own call; ending
 * the session there with no flight logged asks whether to end it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConnectAircraftToPilotTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    private fun settle(host: NavHostFragment, ms: Long, until: (Fragment?) -> Boolean): Fragment? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            if (until(shown)) return shown
            Thread.sleep(20)
        }
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun connectScreenWaitsForTheAircraftThenOpensThePilotScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        host.navController.navigate(R.id.connectAircraftFragment)

        val connect = settle(host, 2_000) { false }
        assertTrue("shown: $connect", connect is ManualFlightFragment)
        assertEquals(ManualFlightScreen.ConnectAircraft.route,
            (connect as ManualFlightFragment).navHostController.currentDestination?.route)

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val pilot = settle(host, 15_000) { it is PilotFragment }
        assertTrue("shown: $pilot", pilot is PilotFragment)

        // J51: ending the session before any flight was logged asks first.
        (pilot as PilotFragment).endSessionButton!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val asked = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text
        assertEquals(activity.getString(R.string.no_flights_logged), asked.toString())
    }
}
