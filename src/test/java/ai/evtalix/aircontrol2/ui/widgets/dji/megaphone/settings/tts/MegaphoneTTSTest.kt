package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.managers.DJIMegaphoneManager
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import java.io.ByteArrayOutputStream
import java.io.File
import javazoom.jl.decoder.Bitstream
import javazoom.jl.decoder.Decoder
import javazoom.jl.decoder.SampleBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.util.DataSource

/** The device's MP3 extractor and decoder (its media server): an MP3 reads as one track of raw PCM, decoded by JLayer. */
@Implements(MediaExtractor::class)
class Mp3MediaExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(context: Context, uri: Uri, headers: MutableMap<String, String>?) {
        val bits = Bitstream((if (uri.scheme == "file") File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri)!!).buffered())
        val decoder = Decoder()
        val pcm = ByteArrayOutputStream()
        var format: MediaFormat? = null
        while (true) {
            val header = bits.readFrame() ?: break
            val samples = decoder.decodeFrame(header, bits) as SampleBuffer
            format = MediaFormat.createAudioFormat("audio/raw", samples.sampleFrequency, samples.channelCount)
            for (i in 0 until samples.bufferLength) samples.buffer[i].toInt().let { pcm.write(it and 0xff); pcm.write(it shr 8 and 0xff) }
            bits.closeFrame()
        }
        bits.close()
        format?.let { addTrack(DataSource.toDataSource(context, uri, headers), it, pcm.toByteArray()) }
        super.setDataSource(context, uri, headers)
    }
}

/**
 * Text to speech, on the pilot screen's megaphone page (as wide as the settings drawer): Send is refused while the
 * text is empty; a typed text is counted, spoken by the text-to-speech service, sent to the megaphone and played.
 */
@Config(shadows = [Mp3MediaExtractor::class])
class MegaphoneTTSTest : FromTheStart() {
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    // The view model plays a second after the upload: the clock moves on.
    override fun turn() = frame()

    // At 960x540 landscape, where the settings drawer is its full 320dp wide, with text measured as drawn.
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typedTextIsSpokenAndPlaysOnTheMegaphone() {
        val pilot = connectToPilot()
        shadowOf(pilot.requireContext().getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val page = pilot.openMegaphone()
        assertEquals(pilot.requireView().findViewById<View>(R.id.manual_right_nav_setting).width, page.width)
        page.findViewById<View>(R.id.textToSpeechImage).performClick()
        val send = page.findViewById<View>(R.id.sendButton)
        await("online") { page.findViewById<View>(R.id.offlineLayout).takeIf { it.visibility == View.GONE } }
        assertFalse(send.isEnabled)

        val text = "Gate B closes at noon"
        page.findViewById<EditText>(R.id.speechInput).setText(text)
        await("send enabled") { send.takeIf { it.isEnabled } }
        assertEquals(pilot.getString(R.string.tts_counter_format, text.length, 200), page.findViewById<TextView>(R.id.counterText).text.toString())
        val megaphone = DJIMegaphoneManager(pilot.requireContext())
        send.performClick()
        await("played") { megaphone.megaphoneInfoListener.value?.status?.takeIf { it == MegaphoneStatus.PLAYING } }
    }
}
