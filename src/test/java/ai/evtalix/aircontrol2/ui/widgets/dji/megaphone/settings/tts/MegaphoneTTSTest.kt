package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.DnsSelector
import ai.evtalix.aircontrol2.services.api.GoogleApiService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepositoryImp
import ai.evtalix.backend.StandInBackend
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javazoom.jl.decoder.Bitstream
import javazoom.jl.decoder.Decoder
import javazoom.jl.decoder.SampleBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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

/** Text to speech: a typed text is spoken by the text-to-speech service, sent to the megaphone and played. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Mp3MediaExtractor::class])
class MegaphoneTTSTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    @Test
    fun typedTextIsSpokenAndPlaysOnTheMegaphone() {
        StandInBackend.start()
        // As di/AppModule builds it
        val google = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).client(OkHttpClient.Builder().dns(DnsSelector()).build())
            .baseUrl("https://texttospeech.googleapis.com/").build().create(GoogleApiService::class.java)
        val djiManager = DJIManager(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })
        val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val tts = MegaphoneTTSViewModel(djiManager, TTSRepositoryImp(app, google), online)

        tts.sendTTS("Gate B closes at noon", "${app.filesDir}/audio/temp", "tts")
        val end = System.currentTimeMillis() + 20_000
        while (tts.successEvent.value == null && tts.toastEvent.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertNotNull(tts.successEvent.value)
        assertEquals(MegaphoneStatus.PLAYING, djiManager.megaphoneManager.megaphoneInfoListener.value?.status)
    }
}
