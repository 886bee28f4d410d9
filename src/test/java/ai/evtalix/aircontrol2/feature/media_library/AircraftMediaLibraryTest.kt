package ai.evtalix.aircontrol2.feature.media_library

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaAlbumRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.DeviceVideoPlaybackViewModel
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model.DevicePlaybackUI
import ai.evtalix.aircontrol2.feature.media_library.components.device_video_playback.model.PlaybackState
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.MediaDownloadRemoteMediator
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.models.PhotoType
import ai.evtalix.aircontrol2.services.aircraft.AircraftDownloadParams
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaServiceImp
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import android.graphics.Bitmap
import android.net.Uri
import android.view.SurfaceView
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.room.Room
import dji.sdk.keyvalue.value.camera.DateTime
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The aircraft album on the simulated aircraft's camera, through AircraftMediaServiceImp as di/AppModule builds it
 * (AppModule is still out): two lenses of one shot on the first flight and a video on the second; a downloaded
 * video plays on the device.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class AircraftMediaLibraryTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val scope = CoroutineScope(Dispatchers.Default)
    private val storage = ScopedStorageService(app)
    private val service = AircraftMediaServiceImp(
        DJIManager(app, scope, LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        }), storage, app)
    private val photo = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()
    private val video = ByteArray(3000) { it.toByte() }

    private fun at(hour: Int) = DateTime().apply { year = 2024; month = 5; day = 23; this.hour = hour; minute = 15; second = 0 }

    private fun store() {
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        SimulatedAircraft.mediaFiles().forEach { SimulatedAircraft.deleteMediaFile(it.index) }
        SimulatedAircraft.addMediaFile(1, 1, "DJI_20240523101500_0001_W.JPG", MediaFileType.JPEG, at(10), null, photo)
        SimulatedAircraft.addMediaFile(1, 1, "DJI_20240523101500_0002_V.JPG", MediaFileType.JPEG, at(10), null, photo)
        SimulatedAircraft.addMediaFile(2, 2, "DJI_20240523111500_0003_V.MP4", MediaFileType.MP4, at(11), 5000L, video)
    }

    @After
    fun close() {
        SimulatedAircraft.disconnect()
        scope.cancel()
        db.close()
    }

    @Test
    fun listsTheAlbumByFlightWithOneShotAsOneStack() = runBlocking {
        store()
        val flights = service.getFlightImageThumbnails(null, DateFilter.OLD_NEW, 10)
        assertEquals(listOf(1, 2), flights.map { it.folderIndex })
        assertEquals(listOf(listOf(1, 2), listOf(3)), flights.map { f -> f.files.map { it.fileIndex } })

        // The first flight's folder: both lenses of the shot are one preview, the vision lens first.
        MediaAlbumRemoteMediator(db, service, 40, MimeFilter.ALL, DateFilter.OLD_NEW, 1, null)
            .load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(40), 0))
        val album = db.mediaAlbumDao().selectMediaAlbumsByIds(listOf(0, 1))
        assertEquals(1, album.size)
        assertEquals(listOf(PhotoType.VISION, PhotoType.WIDE), album[0].files.map { it.photoType })
        assertTrue(File(album[0].thumbnailPath!!).exists())
    }

    @Test
    fun previewsAPhoto() = runBlocking {
        store()
        val path = "${app.filesDir}/media_previews/1"
        assertEquals(path, service.pullImagePreview(1, path))
        assertTrue(File(path).length() > 0)
    }

    @Test
    fun downloadsTwoItemsToTheChosenFolderAndListsThemAsDownloaded() = runBlocking {
        store()
        FolderDocumentsProvider.folder = tmp.root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        val folderUri = "content://${FolderDocumentsProvider.AUTHORITY}/tree/downloads"
        var progress = 0f

        val failed = service.downloadMedia(listOf(
            AircraftDownloadParams(1, "DJI_20240523101500_0001_W.JPG", "image/jpg"),
            AircraftDownloadParams(3, "DJI_20240523111500_0003_V.MP4", "video/mp4")), Uri.parse(folderUri)) { progress = it }

        assertEquals(emptyList<AircraftDownloadParams>(), failed)
        assertEquals(1f, progress, 0.001f)
        assertArrayEquals(photo, File(tmp.root, "DJI_20240523101500_0001_W.JPG").readBytes())
        assertArrayEquals(video, File(tmp.root, "DJI_20240523111500_0003_V.MP4").readBytes())
        MediaDownloadRemoteMediator(db, storage, 40, MimeFilter.ALL, DateFilter.NEW_OLD, folderUri)
            .load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(40), 0))
        assertEquals(setOf("DJI_20240523101500_0001_W.JPG", "DJI_20240523111500_0003_V.MP4"),
            db.downloadPreviewDao().selectDownloadsByIds(listOf(0, 1, 2)).map { it.fileName }.toSet())
    }

    @Test
    fun playsAVideoFromTheDevice() {
        FolderDocumentsProvider.folder = tmp.root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        File(tmp.root, "DJI_20240523111500_0003_V.MP4").writeBytes(video)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        val player = DeviceVideoPlaybackViewModel(app)

        player.setupMediaPlayer(SurfaceView(app).holder,
            "content://${FolderDocumentsProvider.AUTHORITY}/tree/downloads/document/DJI_20240523111500_0003_V.MP4")
        assertEquals(DevicePlaybackUI(0, 5000, PlaybackState.PLAYING), player.playbackUI.value)
        player.destroyMediaPlayer()
    }

    @Test
    fun deletesAnItemFromTheAircraft() = runBlocking {
        store()
        assertTrue(service.deleteMedia(listOf(3)))
        assertNull(SimulatedAircraft.mediaFile(3))
        assertEquals(listOf(1), service.getFlightImageThumbnails(null, DateFilter.OLD_NEW, 10).map { it.folderIndex })
    }
}
