/*
 * An immutable value that groups a map point with its address text and marker type, compared by
 * all three fields.
 */
package ai.evtalix.aircontrol2.feature.map.advisory_cache.model

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import com.mapbox.geojson.Point

data class DownloadMapEvent(
    val address: String,
    val type: SystemMarkerType,
    val point: Point,

)
