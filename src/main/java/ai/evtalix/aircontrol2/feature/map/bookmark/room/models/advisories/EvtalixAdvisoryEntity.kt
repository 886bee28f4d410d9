package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import ai.evtalix.aircontrol2.models.EvtalixColor
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serializable via kotlinx.serialization, so EvtalixColor and EvtalixDistanceEntity must be
 * serializable too; properties keeps arbitrary JSON as a raw JsonObject.
 */
@Serializable
data class EvtalixAdvisoryEntity(
    val name: String,
    val type: String,
    val color: EvtalixColor,
    val description: String,
    val details: List<String>,
    val distance: EvtalixDistanceEntity,
    val properties: JsonObject,
)
