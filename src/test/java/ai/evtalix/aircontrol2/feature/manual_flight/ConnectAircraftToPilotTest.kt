package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.widget.TextView
import dji.v5.manager.SimulatedAircraft
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * J42/J43: the connect-aircraft screen, opened in the started app, stays on its connect page while no aircraft is
 * connected, and moves on to the pilot screen once the simulated aircraft is connected by the test's own call; ending
 * the session there with no flight logged asks whether to end it.
 */
class ConnectAircraftToPilotTest : FromTheStart() {
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun connectScreenWaitsForTheAircraftThenOpensThePilotScreen() {
        val pilot = connectToPilot { activity ->
            // still on the connect page two seconds on
            await<Unit>(2_000) { null }
            val connect = activity.screen()
            assertTrue("shown: $connect", connect is ManualFlightFragment)
            assertEquals(ManualFlightScreen.ConnectAircraft.route,
                (connect as ManualFlightFragment).navHostController.currentDestination?.route)
        }

        // J51: ending the session before any flight was logged asks first.
        pilot.endSessionButton!!.performClick()
        val asked = await("dialog", 10_000) { ShadowDialog.getLatestDialog() }.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text
        assertEquals(pilot.getString(R.string.no_flights_logged), asked.toString())
    }
}
