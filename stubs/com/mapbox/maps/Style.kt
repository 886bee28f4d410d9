// Stands in for the Mapbox Maps SDK's Style (not served here). It holds the style's URI or JSON and the
// sources and layers, in drawing order: those read from the style JSON and those the app adds at run time.
package com.mapbox.maps

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class Style internal constructor(val styleURI: String?, val styleJSON: String?) {

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = mutableListOf<Layer>()

    init {
        styleJSON?.let { read(JsonParser.parseString(it).asJsonObject) }
    }

    val styleLayerIds: List<String> get() = layers.map { it.layerId }
    val styleSourceIds: List<String> get() = sources.keys.toList()

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun removeStyleLayer(layerId: String): Boolean = layers.removeAll { it.layerId == layerId }

    fun removeStyleSource(sourceId: String): Boolean = sources.remove(sourceId) != null

    /** Reads the sources (GeoJSON ones with their inline data) and the layers of a style document. */
    private fun read(json: JsonObject) {
        json.getAsJsonObject("sources")?.entrySet()?.forEach { (id, value) ->
            val source = value.asJsonObject
            sources[id] = if (source.get("type")?.asString == "geojson") {
                GeoJsonSource(id).apply {
                    val data = source.get("data")
                    if (data != null && data.isJsonObject) {
                        when (data.asJsonObject.get("type")?.asString) {
                            "FeatureCollection" -> featureCollection(FeatureCollection.fromJson(data.toString()))
                            "Feature" -> feature(Feature.fromJson(data.toString()))
                        }
                    }
                }
            } else {
                Source(id, source.get("type")?.asString ?: "vector")
            }
        }
        json.getAsJsonArray("layers")?.forEach { element ->
            val layer = element.asJsonObject
            val id = layer.get("id").asString
            val sourceId = layer.get("source")?.asString ?: ""
            layers += when (val type = layer.get("type")?.asString ?: "") {
                "fill" -> FillLayer(id, sourceId)
                "line" -> LineLayer(id, sourceId)
                else -> Layer(id, sourceId, type)
            }
        }
    }
}
