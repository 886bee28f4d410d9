package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls.MegaphoneControlsWidgetModel
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DJIMegaphoneManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun pushesAVoiceFileAndPlaysItOnceConnected() = runBlocking {
        val manager = DJIMegaphoneManager(context)
        val voice = File(context.filesDir, "voice.opus").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        var pushed = false
        val callback = object : CommonCallbacks.CompletionCallbackWithProgress<Int> {
            override fun onProgressUpdate(progress: Int?) {}
            override fun onSuccess() { pushed = true }
            override fun onFailure(error: IDJIError) {}
        }

        // No aircraft yet: nothing is pushed and nothing plays.
        manager.pushFileToDrone(voice.path, callback)
        assertFalse(pushed)
        assertFalse(manager.playSpeaker())

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        manager.pushFileToDrone(voice.path, callback)
        assertTrue(pushed)
        assertTrue(manager.playSpeaker())
        assertEquals(MegaphoneStatus.PLAYING, manager.megaphoneInfoListener.value?.status)
    }

    @Test
    fun theVolumeSetOnTheControlsReachesTheMegaphone() = runBlocking {
        val manager = DJIMegaphoneManager(context)
        val controls = MegaphoneControlsWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        assertTrue(controls.setVolume(70))
        assertEquals(70, manager.megaphoneInfoListener.value?.volume)
        assertEquals(70, controls.getVolume())
    }
}
