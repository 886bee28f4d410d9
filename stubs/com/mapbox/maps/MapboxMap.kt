// Stands in for the Mapbox Maps SDK's MapboxMap (not served here). No renderer is rebuilt: the map keeps
// its camera and style as the app sets them, projects with web mercator (512 px tiles) over the view's
// size, answers rendered-feature queries from the GeoJSON features its style holds, and calls back the
// style-loaded and map-loaded listeners on the main thread once a style load ends (the last load wins).
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.turf.TurfMeasurement
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

fun interface OnMapLoadedListener {
    fun onMapLoaded()
}

class MapboxMap internal constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private var styleLoad = 0
    private val mapLoadedListeners = mutableListOf<OnMapLoadedListener>()
    internal val mapClickListeners = mutableListOf<OnMapClickListener>()

    internal var width = 0
    internal var height = 0

    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)

    val cameraState: CameraState get() = CameraState(center, zoom, padding)

    fun getStyle(): Style? = style

    fun loadStyleUri(styleUri: String, onStyleLoaded: ((Style) -> Unit)? = null) =
        loadStyle(onStyleLoaded) { Style(styleUri, null) }

    fun loadStyleJson(styleJson: String, onStyleLoaded: ((Style) -> Unit)? = null) =
        loadStyle(onStyleLoaded) { Style(null, styleJson) }

    private fun loadStyle(onStyleLoaded: ((Style) -> Unit)?, read: () -> Style) {
        val load = ++styleLoad
        mainHandler.post {
            if (load != styleLoad) return@post
            val loaded = try {
                read()
            } catch (e: RuntimeException) {
                // A style JSON that fails to parse is only logged and the previous style stays,
                // with no map-loading error listener told, as the SDK would do.
                Log.e(TAG, "Style failed to load: ${e.message}")
                return@post
            }
            style = loaded
            onStyleLoaded?.invoke(loaded)
            mapLoadedListeners.toList().forEach { it.onMapLoaded() }
        }
    }

    fun addOnMapLoadedListener(listener: OnMapLoadedListener) {
        mapLoadedListeners += listener
    }

    /**
     * The camera changes at once with no animation, zoom is not clamped to the map's bounds, and
     * there is no bearing or pitch here.
     */
    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it }
        options.zoom?.let { zoom = it }
        options.padding?.let { padding = it }
    }

    /** The camera that shows every coordinate inside the view less the padding. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets): CameraOptions {
        if (coordinates.isEmpty()) return CameraOptions.Builder().build()
        val xs = coordinates.map { worldX(it.longitude(), 1.0) }
        val ys = coordinates.map { worldY(it.latitude(), 1.0) }
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val availableWidth = width - padding.left - padding.right
        val availableHeight = height - padding.top - padding.bottom
        val fitZoom = if (availableWidth <= 0 || availableHeight <= 0) {
            zoom
        } else {
            min(
                if (spanX > 0) log2(availableWidth / spanX) else MAX_ZOOM,
                if (spanY > 0) log2(availableHeight / spanY) else MAX_ZOOM
            ).coerceIn(0.0, MAX_ZOOM)
        }
        val middle = Point.fromLngLat(lon((xs.max() + xs.min()) / 2, 1.0), lat((ys.max() + ys.min()) / 2, 1.0))
        return CameraOptions.Builder().center(middle).zoom(fitZoom).padding(padding).build()
    }

    /**
     * Projection is about the view's center whatever the camera padding, whereas the SDK moves the
     * camera center into the padded area.
     */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val scale = 2.0.pow(zoom)
        return ScreenCoordinate(
            worldX(coordinate.longitude(), scale) - worldX(center.longitude(), scale) + width / 2.0,
            worldY(coordinate.latitude(), scale) - worldY(center.latitude(), scale) + height / 2.0
        )
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = 2.0.pow(zoom)
        return Point.fromLngLat(
            lon(worldX(center.longitude(), scale) + pixel.x - width / 2.0, scale),
            lat(worldY(center.latitude(), scale) + pixel.y - height / 2.0, scale)
        )
    }

    /**
     * The features of the listed layers (all layers when none are listed), topmost layer first, whose
     * bounding box meets the screen box and which pass the filter.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ): Cancelable {
        var canceled = false
        mainHandler.post {
            if (canceled) return@post
            val style = style
            if (style == null) {
                callback.run(Expected.error("Style is not loaded"))
                return@post
            }
            val corner1 = coordinateForPixel(geometry.screenBox.min)
            val corner2 = coordinateForPixel(geometry.screenBox.max)
            val west = min(corner1.longitude(), corner2.longitude())
            val east = maxOf(corner1.longitude(), corner2.longitude())
            val south = min(corner1.latitude(), corner2.latitude())
            val north = maxOf(corner1.latitude(), corner2.latitude())
            // Features match when their bounding box overlaps the queried area, not by their drawn
            // shape, and only GeoJSON sources give features here.
            val found = style.layers.asReversed()
                .filter { options.layerIds == null || it.layerId in options.layerIds }
                .flatMap { layer ->
                    val source = style.sources[layer.sourceId] as? GeoJsonSource ?: return@flatMap emptyList()
                    source.features.filter { feature ->
                        val geometryOf = feature.geometry() ?: return@filter false
                        val bbox = TurfMeasurement.bbox(geometryOf)
                        bbox[0] <= east && bbox[2] >= west && bbox[1] <= north && bbox[3] >= south &&
                            (options.filter?.evaluate(feature) ?: true) == true
                    }.map { QueriedFeature(it, source.sourceId) }
                }
            callback.run(Expected.value(found))
        }
        return Cancelable { canceled = true }
    }

    /** A tap at the pixel, passed to the map click listeners until one takes it. */
    internal fun onMapClick(pixel: ScreenCoordinate): Boolean {
        val point = coordinateForPixel(pixel)
        return mapClickListeners.toList().any { it.onMapClick(point) }
    }

    private fun worldX(lon: Double, scale: Double) = (lon + 180.0) / 360.0 * TILE_SIZE * scale

    private fun worldY(lat: Double, scale: Double): Double {
        val rad = Math.toRadians(lat)
        return (1.0 - ln(tan(rad) + 1.0 / cos(rad)) / PI) / 2.0 * TILE_SIZE * scale
    }

    private fun lon(x: Double, scale: Double) = x / (TILE_SIZE * scale) * 360.0 - 180.0

    private fun lat(y: Double, scale: Double) = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y / (TILE_SIZE * scale)))))

    companion object {
        private const val TAG = "MapboxMap"
        private const val TILE_SIZE = 512.0
        private const val MAX_ZOOM = 22.0
    }
}
