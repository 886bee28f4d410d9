// Stands in for the Mapbox Maps SDK's line layer and its DSL (not served here).
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

interface LineLayerDsl {
    fun lineColor(lineColor: String): LineLayer
    fun lineWidth(lineWidth: Double): LineLayer
    fun lineOpacity(lineOpacity: Double): LineLayer
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId, "line"), LineLayerDsl {
    override fun lineColor(lineColor: String) = apply { properties["line-color"] = lineColor }
    override fun lineWidth(lineWidth: Double) = apply { properties["line-width"] = lineWidth }
    override fun lineOpacity(lineOpacity: Double) = apply { properties["line-opacity"] = lineOpacity }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
