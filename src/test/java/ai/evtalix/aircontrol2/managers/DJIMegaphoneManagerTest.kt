/*
 * Checks the megaphone path against SimulatedAircraft in three ways: pushing a voice file and
 * playing it, setting the volume through the controls widget model, and recording live voice from
 * Robolectric's microphone on the pilot screen's megaphone page. Each test connects its own
 * simulated Mavic 3 Enterprise when it needs one. @After disconnects it, so the next test starts
 * with no aircraft.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls.MegaphoneControlsWidgetModel
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.view.View
import android.widget.TextView
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord

class DJIMegaphoneManagerTest : FromTheStart() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun pushesAVoiceFileAndPlaysItOnceConnected() = runBlocking {
        val manager = DJIMegaphoneManager(context)
        // The file holds 2048 bytes counting upward; toByte wraps, so index 256 writes 0 again.
        // The push therefore has non-empty, known content.
        val voice = File(context.filesDir, "voice.opus").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        var pushed = false
        // The callback records only success and ignores progress and failure, so a failed push
        // shows up as pushed staying false.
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
        // The listener's value is nullable, so ?. turns a missing megaphone report into a failed
        // comparison instead of a crash.
        assertEquals(MegaphoneStatus.PLAYING, manager.megaphoneInfoListener.value?.status)
    }

    @Test
    fun theVolumeSetOnTheControlsReachesTheMegaphone() = runBlocking {
        val manager = DJIMegaphoneManager(context)
        // The controls model is built apart from the manager, so the two can only agree on the
        // volume through the simulated aircraft's megaphone state.
        val controls = MegaphoneControlsWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())

        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        // Volume is set only after connecting. setVolume reports success as a Boolean, and the
        // same 70 must then read back from both the manager and the controls.
        assertTrue(controls.setVolume(70))
        assertEquals(70, manager.megaphoneInfoListener.value?.volume)
        assertEquals(70, controls.getVolume())
    }

    /** On the pilot screen's megaphone page, live voice is recorded from the microphone, sent, played and stopped. */
    @Test
    fun liveVoiceFromTheMicrophonePlaysOnTheMegaphoneAndStops() {
        // The microphone hears a 440 Hz tone, 16 kHz 16-bit mono, as fast as it is spoken (32 bytes a millisecond).
        val heard = AtomicInteger()
        // Each read sleeps size/32 ms to keep pace with real time. For example, 640 bytes sleeps
        // 20 ms, which is 320 samples at 16 kHz.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(size / 32L)
                // heard counts bytes across all reads. Halving the count before this read gives
                // the index of this chunk's first sample, so the sine carries on without a jump
                // between reads.
                val first = heard.getAndAdd(size) / 2
                // Each sample is the sine scaled to 12000 and stored little-endian: the low byte
                // first, then the next byte (shr 8).
                for (i in 0 until size / 2) (sin(2 * PI * 440 * (first + i) / 16_000) * 12_000).toInt()
                    .let { data[offset + 2 * i] = it.toByte(); data[offset + 2 * i + 1] = (it shr 8).toByte() }
                return size
            }
        })
        val pilot = connectToPilot()
        val page = pilot.openMegaphone()
        // The page changes its status text asynchronously, so each tap waits until the text reads
        // the expected word.
        fun tap(id: Int, then: String) {
            page.findViewById<View>(id).performClick()
            await(then) { page.findViewById<TextView>(R.id.statusText).text.takeIf { it == then } }
        }

        tap(R.id.micButton, "Transmitting")
        // 16000 bytes is 8000 samples, which is half a second at 16 kHz, so the recording holds
        // real sound before the mic is turned off.
        await("half a second of voice") { heard.get().takeIf { it >= 16_000 } }
        tap(R.id.micButton, "Idle")
        // Exactly one .wav file must be in audio/recordings; single fails on none or several.
        val wav = File(context.filesDir, "audio/recordings").listFiles()!!.single { it.extension == "wav" }.readBytes()
        // Skipping the 44-byte WAV header, any nonzero byte shows that samples were written and
        // not just silence.
        assertTrue(wav.drop(44).any { it != 0.toByte() })
        tap(R.id.broadcastButton, "Playing")
        tap(R.id.stopButton, "Idle")
    }
}
