/*
 * Exercises the saved audio feature end to end on Robolectric, against an in-memory Room database
 * and the simulated aircraft. The helper that writes WAV files puts them in a temporary folder,
 * which FolderDocumentsProvider serves as content URIs once its folder is pointed there and the
 * provider is registered. accounts() builds the repository the view models need. import() drives
 * an ImportAudioDialogViewModel until its progress reaches FINISHED. playsOnTheMegaphone()
 * connects a simulated aircraft and waits for the megaphone to report PLAYING. The aircraft
 * connection is process-wide, so the disconnect after each case keeps it from carrying into the
 * next case.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.FolderDocumentsProvider
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.ImportAudioDialogViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model.AudioTransformStep
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.Mp3MediaExtractor
import de.sciss.jump3r.lowlevel.LameEncoder
import javax.sound.sampled.AudioFormat
import org.robolectric.annotation.Config
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.AudioFileInfo
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.MegaphoneRecordFiles
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.InputDialog
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogAction
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogListener
import ai.evtalix.aircontrol2.util.audio.decoders.WAVDecoder
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Saved audio: a recording saved from the voice widget is listed in the saved audio page with its name and length, and
 * plays on the megaphone; picked WAV and MP3 files are imported (decoded, Opus-encoded, saved), listed and play, a
 * picked file that is not audio is refused; from the pilot screen's megaphone page, a picked file over three minutes is
 * refused and short ones imported, and after plays over them every row shows its play button again.
 */
@Config(shadows = [Mp3MediaExtractor::class])
class SavedAudioTest : FromTheStart() {
    /**
     * The fields are rebuilt for each case because JUnit creates a new instance per test method,
     * so every case starts with an empty database.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Uploads, imports and the account repository run their coroutines on this IO scope.
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Its folder is the one that FolderDocumentsProvider.folder is pointed at, so the files
     * written there are the ones the provider serves.
     */
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Installs the test keystore before each case, ahead of any SharedPreferencesHelper built by
     * accounts().
     */
    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /**
     * The first case needs no aircraft connected for its failed upload. Other cases connect one,
     * so it is dropped here after every case.
     */
    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    // The saved audio list is laid out in frames.
    override fun turn() = frame()

    /** A 16-bit PCM WAV file in the picked folder. */
    private fun wav(name: String, rate: Int, channels: Int, samples: ShortArray) = File(tmp.root, name).writeBytes(
        ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(samples.size * 2).apply { samples.forEach { putShort(it) } }.array())

    /** The account repository as the app builds it at start; nobody is signed in. */
    private fun accounts(): EvtalixAccountRepositoryImp {
        val prefs = SharedPreferencesHelper(app)
        // Both Retrofit services get placeholder base URLs. The calls shown here only construct
        // them.
        val cognito = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://auth.service.example/").build().create(EvtalixCognitoService::class.java)
        val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
        // The streaming store stub has flows that never emit and setters that do nothing.
        val streaming = object : StreamingDataStore {
            override val streamType = emptyFlow<StreamType>()
            override val aircraftCamera = emptyFlow<StreamCamera>()
            override suspend fun setStreamType(type: StreamType) {}
            override suspend fun setAircraftCamera(streamCamera: StreamCamera) {}
        }
        // The token service shares the same Cognito client and preferences as the repository.
        return EvtalixAccountRepositoryImp(app, scope, api, cognito, prefs, streaming, EvtalixTokenServiceImp(cognito, prefs))
    }

    @Test
    fun savedRecordingIsListedAndPlaysOnTheMegaphone() = runBlocking {
        val accounts = accounts()
        // The custom action listener does nothing, because no custom button actions are used here.
        val djiManager = DJIManager(app, scope, LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })
        // Writes 4,096 bytes, whose values wrap from 0 to 255. The listed size checked below is
        // this file length.
        val take = File(app.filesDir, "take.opus").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // A finished, successful recording of 12,000 in length, with its display name and
        // extension.
        val recording = MegaphoneRecordFiles(AudioFileInfo(take.path, "Gate announcement", ".opus"), null,
            length = 12_000L, isRecording = false, success = true)

        // Saving goes through the settings view model into the same DAO that SavedAudioViewModel
        // then reads.
        assertTrue(MegaphoneSettingsViewModel(db.savedAudioDao(), accounts).saveAudio(recording))

        val savedAudio = SavedAudioViewModel(app, djiManager, accounts, db.savedAudioDao())
        // Takes the first emitted value and then its first element. single() throws unless the
        // save produced exactly one entry.
        val listed = savedAudio.savedAudioFiles.first().first().single()
        assertEquals("Gate announcement", listed.recordName)
        assertEquals(12_000L, listed.duration)
        assertEquals(4096L, listed.size)

        // With no aircraft connected the upload fails, and the pilot is told so.
        val failed = CompletableDeferred<Boolean>()
        // The callback's second argument tells whether the upload succeeded. The deferred
        // completes once, with that value.
        savedAudio.uploadAndPlayAudio(listed) { _, success -> failed.complete(success) }
        // If no answer arrives within five seconds, withTimeout throws, and the case fails instead
        // of hanging.
        assertFalse(withTimeout(5_000) { failed.await() })
        assertEquals(app.getString(R.string.failed_to_upload_audio), await("failure toast") { ShadowToast.getTextOfLatestToast() })

        // Reuses the same saved entry, so the same row that failed without an aircraft must now
        // play.
        playsOnTheMegaphone(savedAudio, djiManager, listed)
    }

    /** The listed file is uploaded to the connected aircraft's megaphone, which plays it. */
    private suspend fun playsOnTheMegaphone(savedAudio: SavedAudioViewModel, djiManager: DJIManager, listed: SavedAudioEntity) {
        // Playing is only checked once this simulated Mavic 3 Enterprise is connected.
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        val uploaded = CompletableDeferred<Boolean>()
        savedAudio.uploadAndPlayAudio(listed) { _, success -> uploaded.complete(success) }
        assertTrue(withTimeout(5_000) { uploaded.await() })
        // Polls the megaphone status every 10 ms. delay is cancellable, so the timeout can stop
        // the loop.
        withTimeout(5_000) {
            while (djiManager.megaphoneManager.megaphoneInfoListener.value?.status != MegaphoneStatus.PLAYING) delay(10)
        }
    }

    /** The import dialog's work on a picked file, until it reports the end. */
    private fun import(model: ImportAudioDialogViewModel, name: String) {
        // The URI is a document in the provider's tree, named like the file in the temporary
        // folder, and the file name is passed as the display name.
        model.transformAudio(Uri.parse("content://${FolderDocumentsProvider.AUTHORITY}/tree/audio/document/$name"), 500L, name)
        // Ten-second deadline for the transform, which runs off the main thread.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Idling the main looper runs anything the view model posted to the main thread. The
            // sleep gives background work time between idles.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (model.transformProgress.value.step != AudioTransformStep.FINISHED && System.currentTimeMillis() < end)
        // Turns a timeout into a failed assertion. A refused file is also expected to end at
        // FINISHED.
        assertEquals(AudioTransformStep.FINISHED, model.transformProgress.value.step)
    }

    @Test
    fun importedWavAndMp3AreSavedListedAndPlayAndAFileThatIsNotAudioIsRefused() = runBlocking {
        // Must be set before the provider is registered below and before any URI is opened.
        FolderDocumentsProvider.folder = tmp.root
        // Half a second of a 440 Hz tone, 44.1 kHz stereo
        val samples = ShortArray(44_100) { (Math.sin(2 * Math.PI * 440 * (it / 2) / 44_100.0) * 12_000).toInt().toShort() }
        // 44,100 shorts in stereo make 22,050 frames, which is half a second. The file holds a
        // 44-byte header plus 88,200 bytes of data.
        wav("tone.wav", 44_100, 2, samples)
        // Signed, little-endian 16-bit stereo at 44.1 kHz, matching the WAV data, encoded at 128
        // kbps joint stereo.
        val lame = LameEncoder(AudioFormat(44_100f, 16, 2, true, false), 128, LameEncoder.CHANNEL_MODE_JOINT_STEREO, LameEncoder.QUALITY_MIDDLE, false)
        // Strips the 44-byte header, leaving only the interleaved samples.
        val pcm = File(tmp.root, "tone.wav").readBytes().copyOfRange(44, 44 + samples.size * 2)
        File(tmp.root, "tone.mp3").outputStream().use { out ->
            val buffer = ByteArray(lame.getMP3BufferSize())
            // Feeds the PCM in encoder-sized chunks. minOf shortens the last chunk to what
            // remains.
            for (offset in pcm.indices step lame.getPCMBufferSize())
                out.write(buffer, 0, lame.encodeBuffer(pcm, offset, minOf(lame.getPCMBufferSize(), pcm.size - offset), buffer))
            // encodeFinish flushes the frames the encoder still holds.
            out.write(buffer, 0, lame.encodeFinish(buffer))
        }
        // Plain text with an audio-free name, offered to the importer as if it were audio.
        File(tmp.root, "notes.txt").writeText("Gate B closes at noon")
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        val accounts = accounts()
        val djiManager = DJIManager(app, scope, LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })

        import(ImportAudioDialogViewModel(app, db.savedAudioDao(), accounts), "tone.wav")
        import(ImportAudioDialogViewModel(app, db.savedAudioDao(), accounts), "tone.mp3")
        import(ImportAudioDialogViewModel(app, db.savedAudioDao(), accounts), "notes.txt")
        // The text file was imported last, so the latest toast is its refusal.
        assertEquals(app.getString(R.string.failed_to_import_audio), ShadowToast.getTextOfLatestToast())
        // Half a second at 8 kHz decodes to half a second of 16-bit samples at 16 kHz, to a sample
        wav("low.wav", 8_000, 1, ShortArray(4_000))
        // Decodes straight through WAVDecoder into the temporary folder. The !! fails the case if
        // no output path is returned.
        val low = WAVDecoder().decode(app, Uri.parse("content://${FolderDocumentsProvider.AUTHORITY}/tree/audio/document/low.wav"), tmp.root.path, "low")
        // 4,000 samples at 8 kHz last 0.5 s. At 16 kHz that is 8,000 samples of 2 bytes, so 16,000
        // bytes. The tolerance of 2 allows one sample either way.
        assertEquals(16_000.0, File(low!!).length().toDouble(), 2.0)

        val savedAudio = SavedAudioViewModel(app, djiManager, accounts, db.savedAudioDao())
        val imported = savedAudio.savedAudioFiles.first().first()
        // Compared as a set, so order does not matter. The refused text file must not appear.
        assertEquals(setOf("tone.mp3", "tone.wav"), imported.map { it.recordName }.toSet())
        assertTrue(imported.all { it.size > 0 })
        // The MP3 entry is the one played, so the decoded MP3 path reaches the megaphone.
        val listed = imported.first { it.recordName == "tone.mp3" }

        playsOnTheMegaphone(savedAudio, djiManager, listed)
    }

    @Test
    fun fromThePilotScreenAFileOverThreeMinutesIsRefusedAndShortOnesImportedAndPlayedAgainAndAgain() {
        // Pointed at this case's temporary folder, then registered, before the pilot screen can
        // open any URI.
        FolderDocumentsProvider.folder = tmp.root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        val pilot = connectToPilot()
        pilot.openMegaphone().findViewById<View>(R.id.audioFilesButton).performClick()
        // Waits for the saved audio fragment, found by its tag, to have a view.
        val page = await("saved audio page") { pilot.childFragmentManager.findFragmentByTag("SavedAudioFragment")?.view }
        // The shadow activity records the picker intent, so a result can be delivered for it.
        val activity = shadowOf(pilot.requireActivity())
        // A file of that length picked in the documents UI; the device's media server tells its duration.
        fun pick(name: String, seconds: Int) {
            // Silent mono audio at 8 kHz, with seconds × 8,000 samples.
            wav(name, 8_000, 1, ShortArray(seconds * 8_000))
            val uri = Uri.parse("content://${FolderDocumentsProvider.AUTHORITY}/tree/audio/document/$name")
            // The duration is registered in milliseconds. Robolectric's metadata retriever only
            // returns values added this way.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
            page.findViewById<View>(R.id.importAudioButton).performClick()
            // Answers the picker intent just started by the import button with RESULT_OK and the
            // file's URI, as the documents UI would.
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }

        // 181 s is 181,000 ms, one second over three minutes. The refusal message is formatted
        // with "3".
        pick("briefing.wav", 181)
        assertEquals(app.getString(R.string.audio_file_too_big_message, "3"), await("refusal") { ShadowToast.getTextOfLatestToast() })
        // Two seconds is accepted, and the file becomes the first row.
        pick("chime.wav", 2)
        val row = await("imported file") { page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }
        assertEquals("chime.wav", row.itemView.findViewById<TextView>(R.id.fileLabelText).text.toString())

        // Six plays over three clips; after them every row shows its play button, also on the list opened again.
        pick("bell.wav", 1)
        // The list now holds chime, bell and horn.
        pick("horn.wav", 1)
        // Looks the fragment up again on each call, because reopening the list later gives it a
        // new view. Each element is null while its row is not bound.
        fun playButtons() = await("saved audio page") { pilot.childFragmentManager.findFragmentByTag("SavedAudioFragment")?.view }
            .findViewById<RecyclerView>(R.id.recyclerView).let { rows -> (0..2).map { rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.playButton) } }
        // Waits until all three rows are bound, so the indexing below cannot hit null.
        await("three clips") { playButtons().takeIf { it.all { button -> button != null } } }
        // Newest first.
        assertEquals("horn.wav", page.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.fileLabelText).text.toString())
        // it % 3 gives rows 0, 1, 2, 0, 1, 2, so each clip is played twice.
        repeat(6) { playButtons()[it % 3]!!.performClick(); await<Unit>(300) { null } }
        // isShown needs the button and all its parents to be visible and attached.
        await("every row's play button", 5_000) { playButtons().takeIf { it.all { button -> button?.isShown == true } } }
        // Back closes the saved audio page and returns to the megaphone page.
        pilot.requireActivity().onBackPressedDispatcher.onBackPressed()
        await("megaphone page") { pilot.childFragmentManager.findFragmentByTag("MegaphoneFragment")?.view }.findViewById<View>(R.id.audioFilesButton).performClick()
        // The reopened list must show every play button as well, not only the list that did the
        // playing.
        await("every row's play button, the list opened again", 5_000) { playButtons().takeIf { it.all { button -> button?.isShown == true } } }
    }

    @Test
    fun renameDialogOpenWhenTheScreenTurnsIsClosedRatherThanCrashing() {
        // setup() takes the activity through create, start and resume, so the dialog can be shown
        // on a resumed activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The last two strings are the field's hint and its starting text. The listener ignores
        // how the dialog closes.
        InputDialog("Rename", "Save", "Cancel", "Name", "chime.wav", object : InputDialogListener {
            override fun onDismiss(action: InputDialogAction, input: String) {}
        }).show(activity.get().supportFragmentManager, InputDialog.TAG)
        idle()
        // recreate() destroys this activity and builds a new one, as turning the screen does.
        // activity.get() then returns the new instance.
        activity.recreate()
        idle()
        // The fragment manager of the new activity must hold no dialog under the InputDialog tag.
        assertNull(activity.get().supportFragmentManager.findFragmentByTag(InputDialog.TAG))
    }
}
