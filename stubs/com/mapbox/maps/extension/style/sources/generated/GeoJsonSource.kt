// Stands in for the Mapbox Maps SDK's GeoJsonSource (not served here): it holds the features set on it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(sourceId: String) : Source(sourceId, "geojson") {
    var features: List<Feature> = emptyList()
        private set

    fun feature(value: Feature) = apply { features = listOf(value) }

    fun featureCollection(value: FeatureCollection) = apply { features = value.features() ?: emptyList() }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}): GeoJsonSource = GeoJsonSource(id).apply(block)
