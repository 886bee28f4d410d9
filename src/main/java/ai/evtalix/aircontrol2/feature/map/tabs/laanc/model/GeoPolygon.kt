/*
 * Pairs a color string with a Mapbox GeoJSON Feature, which may be null.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

import com.mapbox.geojson.Feature

data class GeoPolygon(
    val color: String,
    val feature: Feature?
)
