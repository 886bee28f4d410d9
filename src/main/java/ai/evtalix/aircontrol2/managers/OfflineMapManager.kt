/*
 * Downloads Mapbox map data for offline use and keeps a Room record of each finished area. A style
 * pack is fetched through OfflineManager, and tile regions are loaded into a TileStore that gets
 * its access token once at construction; each region is a circle around a center point over a zoom
 * range. Tile downloads are suspend calls that wrap Mapbox callbacks, keep the returned Cancelable
 * by region id for cancelMapDownload, and on success write the area to the database before telling
 * the listener. Refresh re-downloads every stored area once the style pack loads, and deletion
 * removes the tile region before the database row.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.managers.interfaces.DownloadMapAreaListener
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineAreaOptions
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapArea
import ai.evtalix.aircontrol2.room.offline_map.model.OfflineMapType
import ai.evtalix.aircontrol2.room.offline_map.model.toOfflineArea
import ai.evtalix.aircontrol2.room.offline_map.model.toOfflineAreaOptions
import ai.evtalix.aircontrol2.util.MapUtils
import android.content.Context
import android.util.Log
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileDataDomain
import com.mapbox.common.TileRegion
import com.mapbox.common.TileRegionError
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor
import com.mapbox.geojson.Geometry
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.TilesetDescriptorOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class OfflineMapManager(
    private val context: Context,
    private val appDatabase: AppDatabase,
    private val evtalixMapboxRepository: EvtalixMapboxRepository
) {

    /**
     * Both lateinit fields are assigned by setupOfflineManager from init, before any other method
     * can run.
     */
    private lateinit var offlineManager: OfflineManager
    private lateinit var stylePackLoadOptions: StylePackLoadOptions
    /**
     * Nullable, so every use goes through ?. and does nothing while it is null.
     */
    private var tileStore: TileStore? = null

    init {
        setupOfflineManager()
    }

    private fun setupOfflineManager() {
        // Ideographic glyphs are drawn locally instead of coming from the style's glyph data.
        stylePackLoadOptions = StylePackLoadOptions.Builder()
            .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
            .build()

        offlineManager = OfflineManager(
            MapInitOptions.getDefaultResourceOptions(context)
        )

        // The token is set for the MAPS domain so that tile region requests are authorized.
        tileStore = TileStore.create().apply {
            setOption("mapbox-access-token",
                TileDataDomain.MAPS,
                Value(context.getString(R.string.mapbox_access_token) ))
        }
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling the others; nothing in this class
     * cancels this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Returns as soon as the work is launched and does not wait for the refresh to finish.
     */
    suspend fun refreshAllAreas(stylePath: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val allOfflineAreas = getAllDownloadedAreas()

            coroutineScope.launch {
                // Load style
                val stylePackLoaded = withContext(Dispatchers.Main) {
                    // The style pack load is started on the main thread.
                    downloadStyle(stylePath)
                }

                // If the style pack fails, no tile region is refreshed.
                if (!stylePackLoaded) {
                    return@launch
                }

                // Areas load one after another, because each downloadTileStore suspends until its
                // region completes, and no listener is passed.
                for (offlineArea in allOfflineAreas) {
                    offlineArea.toOfflineAreaOptions().also {
                        downloadTileStore(it, null)
                    }
                }

            }
        }
    }

    /**
     * Resumes with false on an error and true on a value; the isActive checks stop a resume after
     * the coroutine was cancelled.
     */
    private suspend fun downloadStyle(stylePath: String) : Boolean {
        return suspendCancellableCoroutine { cont ->
            offlineManager.loadStylePack(stylePath, stylePackLoadOptions, { progress ->
                }) { expected ->

                if(expected.error != null) {
                    if (cont.isActive) cont.resume(false)
                    return@loadStylePack
                }

                if (expected.isValue && expected.value != null) {
                    if (cont.isActive) cont.resume(true)
                }
            }
        }
    }

    /**
     * Suspends until the TileStore callback reports the result, and forwards progress counts to
     * the listener meanwhile.
     */
    suspend fun downloadTileStore(
        offlineAreaOptions: OfflineAreaOptions,
        downloadMapAreaListener: DownloadMapAreaListener? = null
    ) : Boolean = suspendCancellableCoroutine { cont ->

        val stylePath = evtalixMapboxRepository.stylePath.value.orEmpty()

        // The record is built here from the current style path, or an empty one if none is set,
        // and is saved only if the download succeeds.
        val offlineMapArea = offlineAreaOptions.toOfflineArea(stylePath)

        // The region's shape is a circle built from the area's center and radius.
        val circleGeometry: Geometry = MapUtils.getCircleAroundPoint(offlineAreaOptions.center, offlineAreaOptions.radius)

        val descriptors = mutableListOf<TilesetDescriptor>()
        // The descriptor ties the style to the area's min and max zoom, which sets which tiles are
        // fetched.
        val tilesetDescriptor = offlineManager.createTilesetDescriptor(
            TilesetDescriptorOptions.Builder()
                .styleURI(stylePath)
                .minZoom(offlineAreaOptions.minZoom)
                .maxZoom(offlineAreaOptions.maxZoom)
                .build()
        )
        descriptors.add(tilesetDescriptor)

        // acceptExpired lets expired cached tiles count, and NetworkRestriction.NONE lets the load
        // use any network.
        tileStore?.loadTileRegion(
            offlineAreaOptions.tileRegionId,
            TileRegionLoadOptions.Builder()
                .geometry(circleGeometry)
                .descriptors(descriptors)
                .acceptExpired(true)
                .networkRestriction(NetworkRestriction.NONE)
                .build(),
            { progress ->
                downloadMapAreaListener?.onProgress(
                    progress.completedResourceCount,
                    progress.requiredResourceCount
                )
            }
        ) { tileRegionResult ->
            coroutineScope.launch(Dispatchers.IO) {
                // The database write runs on the IO dispatcher instead of the TileStore callback
                // thread.
                val success = handleDownloadTileResult(tileRegionResult, offlineAreaOptions, downloadMapAreaListener, offlineMapArea)
                // Dropping the entry means cancelMapDownload no longer finds a finished download.
                currentJobsMap.remove(offlineAreaOptions.tileRegionId)
                cont.resume(success)
            }
        }.also {
            // A second download with the same region id replaces the stored handle of the first.
            currentJobsMap[offlineAreaOptions.tileRegionId] = it
        }
    }

    /**
     * Maps a tile region id to the handle of its running load; filled and emptied by
     * downloadTileStore.
     */
    val currentJobsMap = mutableMapOf<String, Cancelable?>()

    private fun handleDownloadTileResult(
        tileRegionResult: Expected<TileRegionError, TileRegion>,
        offlineAreaOptions: OfflineAreaOptions,
        downloadMapAreaListener: DownloadMapAreaListener?,
        offlineMapArea: OfflineMapArea
    ): Boolean {
        // A TileStore error reports its message, or an empty string, and no record is saved.
        if (tileRegionResult.error != null) {
            // Handle error
            downloadMapAreaListener?.onFail(
                offlineAreaOptions.tileRegionId,
                tileRegionResult.error?.message ?: ""
            )
            return false
        } else {
            return try {
                // The record is saved before onComplete, so a listener that reads the database
                // finds the area.
                appDatabase.offlineMapDao().createOfflineMap(offlineMapArea)

                downloadMapAreaListener?.onComplete(offlineAreaOptions.tileRegionId)

                true

            } catch (e: Exception) {
                // A failed database write reports failure even though the tiles themselves were
                // downloaded.
                downloadMapAreaListener?.onFail(
                    offlineAreaOptions.tileRegionId,
                    "Failed to create offline region record"
                )
                false
            }
        }
    }

    /**
     * On a database error this logs and returns an empty list, the same as when no area exists.
     */
    fun getDownloadedAreasByType(type: OfflineMapType): List<OfflineMapArea> {
        return try {
            appDatabase.offlineMapDao().getAllAreasByType(type)
        } catch (e: Exception) {
            Log.d(TAG, "getDownloadedAreasByType: Failed to get downloaded areas by type")
            emptyList()
        }
    }

    /**
     * Removes only database rows; the matching tile regions stay in the TileStore.
     */
    fun deleteDownloadedAreasByType(type: OfflineMapType) : Boolean {
        return try {
            appDatabase.offlineMapDao().deleteOfflineMapsByType(type)
            true
        } catch (e: Exception) {
            Log.d(TAG, "deleteDownloadedAreasByType: Failed to delete downloaded areas by type")
            false
        }

    }

    private suspend fun getAllDownloadedAreas(): List<OfflineMapArea> {
        return try {
            appDatabase.offlineMapDao().getAllDownloadedAreas()
        } catch (e: Exception) {
            Log.d(TAG, "getAllDownloadedAreas: Failed to get downloaded areas: ${e.localizedMessage}")
            emptyList()
        }
    }

    /**
     * Does nothing when no download for this id is running.
     */
    fun cancelMapDownload(tileRegionId: String) {
        currentJobsMap[tileRegionId]?.cancel()
    }

    /**
     * The database row is deleted only after the TileStore removes the region without error, so on
     * failure both are kept.
     */
    fun deleteArea(tileRegionId: String) {
        tileStore?.removeTileRegion(tileRegionId) { response ->
            if(response.error == null) {
                // Delete the offline map region from the database
                try {
                    appDatabase.offlineMapDao().deleteOfflineMap(tileRegionId)
                } catch (e: Exception) {
                    Log.d(TAG, "deleteArea: Failed to delete offline record")
                }
            }
        }
    }

    companion object {
        private const val TAG = "OfflineMapManager"
    }
}
