/*
 * Serializable enum of detail value kinds; its lowercase constant names serialize exactly as
 * written.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import kotlinx.serialization.Serializable

@Serializable
enum class EvtalixDetailTypeEntity { string, link, timestamp, integer, bool }
