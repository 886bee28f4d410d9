/*
 * Describes a marker to place: a map point, with an optional marker type and address.
 */
package ai.evtalix.aircontrol2.feature.search.model

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType

import com.mapbox.geojson.Point

data class MarkerEvent(
    val type: SystemMarkerType?,
    val point: Point,
    val associatedAddress: String? = null
)
