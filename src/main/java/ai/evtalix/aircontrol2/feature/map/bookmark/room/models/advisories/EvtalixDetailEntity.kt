/*
 * Holds one key/value detail tagged with a detail type, generic over its value.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import kotlinx.serialization.Serializable

/**
 * Serializing it needs a serializer for T.
 */
@Serializable
data class EvtalixDetailEntity<T>(
    val type: EvtalixDetailTypeEntity,
    val key: String,
    val value: T,
)
