// Stands in for the Mapbox Maps SDK's polyline annotations, their options and manager (not served here).
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolylineAnnotation internal constructor(id: Long, line: LineString) : Annotation<LineString>(id, line) {
    var points: List<Point>
        get() = geometry.coordinates()
        set(value) {
            geometry = LineString.fromLngLats(value)
        }
    var lineColorInt: Int? = null
    var lineWidth: Double? = null
}

class PolylineAnnotationOptions {
    private var points: List<Point> = emptyList()
    private var lineColor: Int? = null
    private var lineWidth: Double? = null

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineColor(lineColor: Int) = apply { this.lineColor = lineColor }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }

    internal fun build(id: Long) = PolylineAnnotation(id, LineString.fromLngLats(points)).also {
        it.lineColorInt = lineColor
        it.lineWidth = lineWidth
    }
}

/**
 * Unlike the SDK's manager, this one takes no click or drag listeners, so a tap never reaches a
 * line.
 */
class PolylineAnnotationManager internal constructor(map: MapboxMap) :
    AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>(map) {
    override fun build(id: Long, option: PolylineAnnotationOptions) = option.build(id)
}

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager =
    PolylineAnnotationManager(map).also { managers += it }
