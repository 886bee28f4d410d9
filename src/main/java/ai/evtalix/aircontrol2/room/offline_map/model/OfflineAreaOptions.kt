/*
 * Describes one offline map region to request; zoom defaults to 12–12, radius to 10.0.
 */
package ai.evtalix.aircontrol2.room.offline_map.model

import com.mapbox.geojson.Point

data class OfflineAreaOptions(
    val center: Point,
    val tileRegionId: String,
    val mapType: OfflineMapType,
    val minZoom: Byte = 12,
    val maxZoom: Byte = 12,
    val radius: Double = 10.0
)
