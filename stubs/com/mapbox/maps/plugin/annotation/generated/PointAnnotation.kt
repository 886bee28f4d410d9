// Stands in for the Mapbox Maps SDK's point annotations, their options, manager and listeners (not served
// here). A tap hits a point annotation within its icon's half size (at least 16 px) of its pixel.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import kotlin.math.abs
import kotlin.math.max

class PointAnnotation internal constructor(id: Long, point: Point) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    var iconImageBitmap: Bitmap? = null
    var iconSize: Double? = null
    var iconAnchor: IconAnchor? = null
    var iconRotate: Double? = null
    var symbolSortKey: Double? = null
    var textField: String? = null
    var textColorInt: Int? = null
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: Bitmap? = null
    private var iconSize: Double? = null
    private var iconAnchor: IconAnchor? = null
    private var iconRotate: Double? = null
    private var symbolSortKey: Double? = null
    private var textField: String? = null
    private var textColor: Int? = null
    private var draggable = false
    private var data: JsonElement? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconRotate(iconRotate: Double) = apply { this.iconRotate = iconRotate }
    fun withSymbolSortKey(symbolSortKey: Double) = apply { this.symbolSortKey = symbolSortKey }
    fun withTextField(textField: String) = apply { this.textField = textField }
    fun withTextColor(textColor: Int) = apply { this.textColor = textColor }
    fun withDraggable(draggable: Boolean) = apply { this.draggable = draggable }
    fun withData(data: JsonElement) = apply { this.data = data }

    internal fun build(id: Long) = PointAnnotation(id, point ?: throw IllegalArgumentException("point is required")).also {
        it.iconImageBitmap = iconImage
        it.iconSize = iconSize
        it.iconAnchor = iconAnchor
        it.iconRotate = iconRotate
        it.symbolSortKey = symbolSortKey
        it.textField = textField
        it.textColorInt = textColor
        it.isDraggable = draggable
        it.data = data
    }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

interface OnPointAnnotationDragListener {
    fun onAnnotationDragStarted(annotation: Annotation<*>)
    fun onAnnotationDrag(annotation: Annotation<*>)
    fun onAnnotationDragFinished(annotation: Annotation<*>)
}

class PointAnnotationManager internal constructor(map: MapboxMap) :
    AnnotationManager<PointAnnotation, PointAnnotationOptions>(map) {

    /**
     * Held only and never read in this stub, whereas the SDK applies it to the symbol layer it
     * draws.
     */
    var iconRotationAlignment: IconRotationAlignment? = null
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private val dragListeners = mutableListOf<OnPointAnnotationDragListener>()

    override fun build(id: Long, option: PointAnnotationOptions) = option.build(id)

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)

    fun addDragListener(listener: OnPointAnnotationDragListener) = dragListeners.add(listener)

    /** The topmost annotation (highest sort key, then latest) under the pixel. */
    internal fun annotationAt(pixel: ScreenCoordinate): PointAnnotation? =
        annotations.asReversed().sortedByDescending { it.symbolSortKey ?: 0.0 }.firstOrNull {
            // The box is centred on the point whatever the anchor or rotation. So with BOTTOM,
            // where the SDK draws the icon above the point, the lower half of the box lies off the
            // icon.
            val at = map.pixelForCoordinate(it.point)
            val scale = it.iconSize ?: 1.0
            // For example, a 64 px wide icon at size 1.5 reaches 48 px. The SDK instead finds the
            // tapped annotation by querying the rendered icon.
            val reach = max(16.0, max(it.iconImageBitmap?.width ?: 0, it.iconImageBitmap?.height ?: 0) * scale / 2)
            abs(at.x - pixel.x) <= reach && abs(at.y - pixel.y) <= reach
        }

    internal fun clicked(annotation: PointAnnotation) = clickListeners.toList().any { it.onAnnotationClick(annotation) }

    internal fun dragStarted(annotation: PointAnnotation) = dragListeners.toList().forEach { it.onAnnotationDragStarted(annotation) }

    internal fun dragged(annotation: PointAnnotation) = dragListeners.toList().forEach { it.onAnnotationDrag(annotation) }

    internal fun dragFinished(annotation: PointAnnotation) = dragListeners.toList().forEach { it.onAnnotationDragFinished(annotation) }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager(map).also { managers += it }
