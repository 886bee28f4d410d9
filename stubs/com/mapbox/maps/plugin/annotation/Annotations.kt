// Stands in for the Mapbox Maps SDK's annotation plugin (not served here): the annotation base, the
// managers that hold annotations as the app creates, updates and deletes them, and the plugin that finds
// the point annotation under a tap for the MapView.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonElement
import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

abstract class Annotation<T : Geometry>(val id: Long, var geometry: T) {
    var isDraggable: Boolean = false
    var data: JsonElement? = null
}

abstract class AnnotationManager<T : Annotation<*>, O> internal constructor(internal val map: MapboxMap) {
    private val held = LinkedHashMap<Long, T>()

    /** The annotations on the map, in the order they were created. */
    val annotations: List<T> get() = held.values.toList()

    protected abstract fun build(id: Long, option: O): T

    fun create(option: O): T = build(nextId++, option).also { held[it.id] = it }

    fun create(options: List<O>): List<T> = options.map { create(it) }

    /** Takes the annotation's changed properties onto the map; one not on the map is left off. */
    fun update(annotation: T) {
        if (held.containsKey(annotation.id)) held[annotation.id] = annotation
    }

    fun update(annotations: List<T>) = annotations.forEach { update(it) }

    fun delete(annotation: T) {
        held.remove(annotation.id)
    }

    fun delete(annotations: List<T>) = annotations.forEach { delete(it) }

    fun deleteAll() = held.clear()

    private companion object {
        var nextId = 0L
    }
}

class AnnotationPlugin internal constructor(internal val map: MapboxMap) {
    internal val managers = mutableListOf<AnnotationManager<*, *>>()

    private fun pointManagersTopFirst() = managers.filterIsInstance<PointAnnotationManager>().asReversed()

    internal fun draggableAt(pixel: ScreenCoordinate): Pair<PointAnnotationManager, PointAnnotation>? =
        pointManagersTopFirst().firstNotNullOfOrNull { manager ->
            manager.annotationAt(pixel)?.takeIf { it.isDraggable }?.let { manager to it }
        }

    /** Calls the click listeners of the point annotation under the tap; true when one took it. */
    internal fun onClick(pixel: ScreenCoordinate): Boolean =
        pointManagersTopFirst().any { manager -> manager.annotationAt(pixel)?.let { manager.clicked(it) } ?: false }
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
