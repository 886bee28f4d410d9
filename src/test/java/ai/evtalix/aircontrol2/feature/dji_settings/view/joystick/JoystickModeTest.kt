/*
 * Drives JoystickModeViewModel through a real DJIManager against SimulatedAircraft. A stick-mode
 * write fails while no aircraft is connected and succeeds after connecting. The value then lands
 * on the RC control-mode key and is read back by a fresh view model. The set extension turns the
 * callback-based setControlMode into a suspending Boolean, so runBlocking can check each outcome
 * in order.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.joystick

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stick mode: the mode picked in the stick mode page reaches the RC of the aircraft stand-in and is read back on reopening. */
@RunWith(RobolectricTestRunner::class)
class JoystickModeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Ends the connection made in the test so it does not carry over into other tests.
     */
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    /**
     * The callback completes the deferred; the 5 s timeout turns a callback that never fires into
     * a TimeoutCancellationException instead of a hung test.
     */
    private suspend fun JoystickModeViewModel.set(mode: ControlMode): Boolean {
        val result = CompletableDeferred<Boolean>()
        setControlMode(mode) { result.complete(it) }
        return withTimeout(5_000) { result.await() }
    }

    @Test
    fun chosenStickModeReachesTheRcAndShowsAfterReopening() = runBlocking {
        // The listener does nothing and is there only because DJIManager's constructor takes one.
        val djiManager = DJIManager(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })
        val viewModel = JoystickModeViewModel(djiManager)

        // No aircraft yet: the RC refuses the change.
        assertFalse(viewModel.set(ControlMode.CH))

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        assertTrue(viewModel.set(ControlMode.CH))
        assertEquals(ControlMode.CH, KeyManager.getInstance().getValue(KeyTools.createKey(RemoteControllerKey.KeyControlMode)))
        // A second view model over the same manager must read CH, so the mode comes from the RC
        // and not from the first view model's state.
        assertEquals(ControlMode.CH, JoystickModeViewModel(djiManager).getControlMode())
    }
}
