package ai.evtalix.aircontrol2.feature.media_library

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackFragment
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaServiceImp
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import dji.sdk.keyvalue.value.camera.DateTime
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * From the pilot screen's media button, with five photos (two lenses of one shot) and a video on the simulated
 * aircraft: the album's tiles, a photo's and its stack's preview, two downloaded to the folder picked on the device, one
 * deleted from the aircraft, and the downloaded tab, whose video plays.
 */
@Config(qualifiers = "w960dp-h540dp-land")
class AircraftMediaLibraryTest : FromTheStart() {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var activity: MainActivity

    @After
    fun disconnect() = SimulatedAircraft.disconnect()

    private fun windows() = listOfNotNull(if (::activity.isInitialized) activity.window else null) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }

    /**
     * Robolectric draws no window (without native graphics), and Compose lays out a change inside a view of unchanged
     * size (the tiles the album's pager brings after the grid's first layout) when the view draws: each turn lays the
     * Compose views out, as a device's next frame does.
     */
    override fun turn() {
        frame()
        windows().flatMap { it.decorView.composeRoots() }.forEach { it.measureAndLayoutForTest() }
    }

    private fun nodes() = windows().flatMap { it.decorView.composeNodes() }
    private fun SemanticsNode.tappable() = SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config
    private fun tap(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
    private fun tap(text: String) = tap(await(text) { nodes().lastOrNull { it.tappable() && text in it.says() } })
    private fun shows(text: String) = await(text) { nodes().firstOrNull { text in it.says() } }

    /** The grid's n tiles, a thumbnail each ("No Image" where the aircraft gives none), in the grid's order. */
    private fun tiles(n: Int) = await("$n tiles") {
        nodes().filter { it.tappable() && it.says().any { s -> s == "Photo" || s == "No Image" } }.takeIf { it.size == n }
            ?.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
    }

    @Test
    fun browsesPreviewsDownloadsDeletesAndPlaysFromThePilotScreen() {
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val video = ByteArray(3000) { it.toByte() }
        fun at(hour: Int) = DateTime().apply { year = 2025; month = 3; day = 14; this.hour = hour; minute = 15; second = 0 }
        SimulatedAircraft.mediaFiles().forEach { SimulatedAircraft.deleteMediaFile(it.index) }
        SimulatedAircraft.addMediaFile(1, 1, "DJI_20250314101500_0001_W.JPG", MediaFileType.JPEG, at(10), null, photo)
        SimulatedAircraft.addMediaFile(1, 1, "DJI_20250314101500_0002_V.JPG", MediaFileType.JPEG, at(10), null, photo)
        for (i in 3..5) SimulatedAircraft.addMediaFile(1, i - 1, "DJI_20250314${8 + i}1500_000${i}_W.JPG", MediaFileType.JPEG, at(8 + i), null, photo)
        SimulatedAircraft.addMediaFile(2, 5, "DJI_20250314141500_0006_V.MP4", MediaFileType.MP4, at(14), 5000L, video)
        FolderDocumentsProvider.folder = tmp.root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        // The device's media framework reads the video's length
        DataSource.setFileDescriptorTransform { _, _ -> "video" }
        ShadowMediaMetadataRetriever.addMetadata("video", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        activity = connectToPilot().requireActivity() as MainActivity

        // The day's tiles newest first, one a shot (the first shot's two lenses are one stack), and a folder a flight
        activity.findViewById<View>(R.id.button_media_library).performClick()
        shows("March 14, 2025")
        tiles(5)
        tap("AIRCRAFT FOLDER")
        tiles(2)
        tap("AIRCRAFT ALBUM")
        tiles(5)

        // The stack's tile previews its photo; its count opens the stack's two photos
        tap(tiles(5).last())
        shows("image preview")
        tap("layer icon")
        shows("1 / 2")
        tap("back")
        activity.awaitScreen(R.id.mediaPreviewFragment)
        tap("back")
        activity.awaitScreen(R.id.mediaLibraryFragment)

        // The video and the newest photo selected, downloaded into the folder picked on the device
        tap("Select")
        shows("0 selected")
        tiles(5).take(2).forEach { tap(it) }
        shows("2 selected")
        tap("Download Button")
        tap("OK")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://${FolderDocumentsProvider.AUTHORITY}/tree/downloads")))
        await("downloads") { tmp.root.listFiles()!!.associate { it.name to it.readBytes().size }
            .takeIf { it == mapOf("DJI_20250314141500_0006_V.MP4" to video.size, "DJI_20250314131500_0005_W.JPG" to photo.size) } }

        // The video unselected, the photo is deleted from the aircraft
        tap(tiles(5).first())
        shows("1 selected")
        tap("Delete Button")
        tap("DELETE")
        tiles(4)
        assertNull(SimulatedAircraft.mediaFile(5))

        // The downloaded tab shows both; the video's preview plays it on the device's surface
        tap("DOWNLOADED")
        val duration = shows("00:05").boundsInRoot.center
        tap(tiles(2).first { it.boundsInRoot.contains(duration) })
        tap("play")
        val player = await("player") { activity.screen() as? DeviceVideoPlaybackFragment }.requireView()
        val surface = player.findViewById<SurfaceView>(R.id.surface_view)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        await("playing") { player.findViewById<View>(R.id.playIcon).takeIf { it.visibility == View.INVISIBLE } }
        assertEquals("00:05", player.findViewById<TextView>(R.id.totalDuration).text)
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The aircraft's media service as the app builds it, over n photos of flight 1 on the camera; their indexes. */
    private fun photos(n: Int) = AircraftMediaServiceImp(DJIManager(app, CoroutineScope(Dispatchers.IO), LocationServiceImp(app),
        object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} }), ScopedStorageService(app), app) to
        SimulatedAircraft.mediaFiles().forEach { SimulatedAircraft.deleteMediaFile(it.index) }.let {
            (1..n).map { SimulatedAircraft.addMediaFile(1, it, "DJI_$it.JPG", MediaFileType.JPEG, DateTime().apply { year = 2025; month = 3; day = 14 }, null, ByteArray(1)) }
        }

    @Test
    fun selectedFilesThatAreNotNeighboursAreDeletedAndNoOther() = runBlocking {
        val (media, files) = photos(3)
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        assertTrue(media.deleteMedia(listOf(files[0], files[2])))
        assertEquals(listOf(files[1]), SimulatedAircraft.mediaFiles().map { it.index })
    }

    @Test
    fun aFlightFolderListFailsWhileNoAircraftIsConnected() = runBlocking {
        val (media, _) = photos(1)
        val failure = runCatching { withTimeout(5_000) { async(Dispatchers.IO) { media.getFlightImageThumbnails(null, null, 5) }.await() } }
        assertEquals("Failed to pull media data", failure.exceptionOrNull()?.message)
    }

    @Test
    fun aFlightOfMoreThanAPageOfFilesKeepsThemAll() = runBlocking {
        val (media, files) = photos(25)
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        assertEquals(files, media.getFlightImageThumbnails(null, null, 5).single().files.map { it.fileIndex })
    }
}
