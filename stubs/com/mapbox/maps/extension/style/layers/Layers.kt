// Stands in for the Mapbox Maps SDK's style layers and their extension functions (not served here).
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

/** A style layer; its paint properties are kept by name as the app sets them. */
open class Layer(val layerId: String, val sourceId: String, val type: String) {
    val properties = LinkedHashMap<String, Any>()
}

fun Style.addLayer(layer: Layer) {
    layers += layer
}

/** Puts the layer just above the named one; with no such layer it goes on top. */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    val index = layers.indexOfFirst { it.layerId == above }
    if (index < 0) layers += layer else layers.add(index + 1, layer)
}

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayerOf(layerId) as? T

fun Style.getLayerOf(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }
