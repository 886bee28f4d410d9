/*
 * Serializable holder of a distance value with its unit string, plus lat and long coordinates.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import kotlinx.serialization.Serializable

@Serializable
data class EvtalixDistanceEntity(
    val unit: String,
    val value: Double,
    val lat: Double,
    val long: Double
)
