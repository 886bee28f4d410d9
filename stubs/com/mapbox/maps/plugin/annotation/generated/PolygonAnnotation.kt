// Stands in for the Mapbox Maps SDK's polygon annotations, their options and manager (not served here).
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PolygonAnnotation internal constructor(id: Long, polygon: Polygon) : Annotation<Polygon>(id, polygon) {
    var points: List<List<Point>>
        get() = geometry.coordinates()
        set(value) {
            geometry = Polygon.fromLngLats(value)
        }
    var fillColorInt: Int? = null
    var fillOpacity: Double? = null
}

class PolygonAnnotationOptions {
    private var points: List<List<Point>> = emptyList()
    private var fillColor: Int? = null
    private var fillOpacity: Double? = null

    fun withPoints(points: List<List<Point>>) = apply { this.points = points }
    fun withFillColor(fillColor: Int) = apply { this.fillColor = fillColor }
    fun withFillOpacity(fillOpacity: Double) = apply { this.fillOpacity = fillOpacity }

    internal fun build(id: Long) = PolygonAnnotation(id, Polygon.fromLngLats(points)).also {
        it.fillColorInt = fillColor
        it.fillOpacity = fillOpacity
    }
}

/**
 * Unlike the SDK's manager, this one takes no click or drag listeners, so a tap never reaches a
 * polygon.
 */
class PolygonAnnotationManager internal constructor(map: MapboxMap) :
    AnnotationManager<PolygonAnnotation, PolygonAnnotationOptions>(map) {
    override fun build(id: Long, option: PolygonAnnotationOptions) = option.build(id)
}

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager =
    PolygonAnnotationManager(map).also { managers += it }
