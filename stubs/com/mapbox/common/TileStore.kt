// Stands in for Mapbox Common's TileStore and its tile-region types (not served here). No tile server is
// reached: the store records the regions the app asks for, counts the tiles each one covers and reports
// the load complete, on a worker thread as callbacks come from the real store.
package com.mapbox.common

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Geometry
import com.mapbox.turf.TurfMeasurement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.tan

fun interface Cancelable {
    fun cancel()
}

enum class NetworkRestriction { NONE }

enum class TileDataDomain { MAPS }

/** What a tileset covers: the style it belongs to and its zoom range. */
class TilesetDescriptor(val styleURI: String, val minZoom: Byte, val maxZoom: Byte)

class TileRegion(val id: String, val completedResourceCount: Long, val requiredResourceCount: Long)

class TileRegionError(val message: String)

class TileRegionLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

class TileRegionLoadOptions private constructor(
    val geometry: Geometry?,
    val descriptors: List<TilesetDescriptor>,
    val acceptExpired: Boolean,
    val networkRestriction: NetworkRestriction
) {
    class Builder {
        private var geometry: Geometry? = null
        private var descriptors: List<TilesetDescriptor> = emptyList()
        private var acceptExpired = false
        private var networkRestriction = NetworkRestriction.NONE

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun descriptors(descriptors: List<TilesetDescriptor>) = apply { this.descriptors = descriptors }
        fun acceptExpired(acceptExpired: Boolean) = apply { this.acceptExpired = acceptExpired }
        fun networkRestriction(restriction: NetworkRestriction) = apply { networkRestriction = restriction }
        fun build() = TileRegionLoadOptions(geometry, descriptors, acceptExpired, networkRestriction)
    }
}

class TileStore private constructor() {

    val options = ConcurrentHashMap<String, Value>()
    val regions = ConcurrentHashMap<String, TileRegion>()

    /**
     * The value is only stored under domain/key and nothing here reads it back, so setting an
     * option changes no behavior of this store.
     */
    fun setOption(key: String, domain: TileDataDomain, value: Value) {
        options["$domain/$key"] = value
    }

    fun loadTileRegion(
        id: String,
        loadOptions: TileRegionLoadOptions,
        onProgress: (TileRegionLoadProgress) -> Unit,
        callback: (Expected<TileRegionError, TileRegion>) -> Unit
    ): Cancelable {
        val canceled = AtomicBoolean(false)
        worker.execute {
            val geometry = loadOptions.geometry
            val result: Expected<TileRegionError, TileRegion> = when {
                canceled.get() -> Expected.error(TileRegionError("Canceled"))
                geometry == null || loadOptions.descriptors.isEmpty() ->
                    Expected.error(TileRegionError("Tile region needs a geometry and tileset descriptors"))
                else -> {
                    // Tiles are counted over the geometry's bounding box, so a thin diagonal line
                    // counts every tile of its box, and no style or glyph resources are added to
                    // the count.
                    val required = loadOptions.descriptors.sumOf { tileCount(geometry, it) }
                    onProgress(TileRegionLoadProgress(required, required))
                    if (canceled.get()) Expected.error(TileRegionError("Canceled"))
                    else Expected.value(TileRegion(id, required, required).also { regions[id] = it })
                }
            }
            callback(result)
        }
        return Cancelable { canceled.set(true) }
    }

    /**
     * The callback runs at once on the calling thread, not on the worker thread that
     * loadTileRegion here and the real store's callbacks use.
     */
    fun removeTileRegion(id: String, callback: (Expected<TileRegionError, TileRegion>) -> Unit) {
        val removed = regions.remove(id)
        callback(if (removed != null) Expected.value(removed) else Expected.error(TileRegionError("No tile region $id")))
    }

    /** The number of web-mercator tiles over the geometry's bounding box, summed over the zoom range. */
    private fun tileCount(geometry: Geometry, descriptor: TilesetDescriptor): Long {
        val bbox = TurfMeasurement.bbox(geometry)
        var count = 0L
        for (zoom in descriptor.minZoom..descriptor.maxZoom) {
            val west = tileX(bbox[0], zoom); val east = tileX(bbox[2], zoom)
            val north = tileY(bbox[3], zoom); val south = tileY(bbox[1], zoom)
            count += (east - west + 1).toLong() * (south - north + 1)
        }
        return count
    }

    private fun tileX(lon: Double, zoom: Int) = floor((lon + 180.0) / 360.0 * (1 shl zoom)).toInt()

    private fun tileY(lat: Double, zoom: Int): Int {
        val rad = Math.toRadians(lat)
        return floor((1.0 - ln(tan(rad) + 1.0 / kotlin.math.cos(rad)) / PI) / 2.0 * (1 shl zoom)).toInt()
    }

    companion object {
        private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "TileStore").apply { isDaemon = true } }
        private val default by lazy { TileStore() }

        fun create(): TileStore = default
    }
}
