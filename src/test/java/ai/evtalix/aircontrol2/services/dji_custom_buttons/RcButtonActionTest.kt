package ai.evtalix.aircontrol2.services.dji_custom_buttons

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.aircontrol2.util.prefs.await
import android.os.Looper
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.SimulatedAircraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The action chosen for an RC button is kept in the app's preferences and shown again by a new service (the
 * customize-buttons page reopened); pressing that button on the simulated aircraft's RC runs it on the aircraft.
 */
@RunWith(RobolectricTestRunner::class)
class RcButtonActionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    @After
    fun close() {
        SimulatedAircraft.update(KeyTools.createKey(RemoteControllerKey.KeyCustomButton1Down), false)
        SimulatedAircraft.disconnect()
        scope.cancel()
    }

    @Test
    fun chosenActionIsKeptAndRunsWhenTheButtonIsPressed() {
        val dji = DJIManager(app, scope, LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        })
        val prefs = SharedPreferencesHelper(app)
        DJICustomButtonServiceImp(scope, dji, prefs).updateButtonAction(CustomButton.C1, CustomButtonAction.AELock)
        val reopened = DJICustomButtonServiceImp(scope, dji, prefs)
        await("C1 action") { reopened.cButtons.value.single { it.type == CustomButton.C1 }.takeIf { it.action == CustomButtonAction.AELock } }

        shadowOf(Looper.getMainLooper()).idle() // the SDK starts from the manager's scope
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        await("connection") { dji.droneConnected.value.takeIf { it } }
        Thread.sleep(300) // the button manager listens to the RC once it sees the connection
        SimulatedAircraft.update(KeyTools.createKey(RemoteControllerKey.KeyCustomButton1Down), true)
        // The camera streams no zoom lens, so the action acts on the wide lens.
        val aeLock = KeyTools.createCameraKey(CameraKey.KeyAELockEnabled, ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_WIDE)
        await("AE lock") { KeyManager.getInstance().getValue(aeLock)?.takeIf { it } }
        prefs.saveObject(CustomButton.C1.name, CustomButtonAction.Undefined.name)
    }
}
