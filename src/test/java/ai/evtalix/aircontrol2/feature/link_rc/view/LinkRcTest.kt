package ai.evtalix.aircontrol2.feature.link_rc.view

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.link_rc.model.SwitchRcFirmwareStatus
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import android.os.Looper
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType
import dji.v5.manager.SimulatedAircraft
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Link RC: the aircraft picked in the link dialog switches the RC firmware, and the dialog shows the RC's answer. */
@RunWith(RobolectricTestRunner::class)
class LinkRcTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    private fun LinkRcViewModel.switchTo(type: RcFirmwareType): SwitchRcFirmwareStatus {
        switchFirmware(type)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SwitchRcFirmwareStatus.LOADING, switchFirmwareStatus.value)
        // The dialog keeps showing the switch for ten seconds before the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return switchFirmwareStatus.value
    }

    @Test
    fun switchingTheRcFirmwareShowsTheRcsAnswer() {
        // DJIManager starts the SDK from its scope in its init block, before its SDK callback
        // is set; the scope is held until the manager is built, so the start sees the callback.
        val built = CountDownLatch(1)
        val scope = Executors.newSingleThreadExecutor().apply { execute { built.await() } }.asCoroutineDispatcher()
        val djiManager = DJIManager(app, CoroutineScope(SupervisorJob() + scope), LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })
        built.countDown()
        val viewModel = LinkRcViewModel(app, djiManager)

        // No RC link yet: the switch fails and the dialog offers a retry.
        assertEquals(SwitchRcFirmwareStatus.ERROR, viewModel.switchTo(RcFirmwareType.MAVIC_3))

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        assertEquals(SwitchRcFirmwareStatus.NONE, viewModel.switchTo(RcFirmwareType.MAVIC_3))
    }
}
