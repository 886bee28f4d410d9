/*
 * Serializable holder of three strings: a short form, a full form and an icon.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories

import kotlinx.serialization.Serializable

@Serializable
data class EvtalixOverviewEntity(
    val short: String,
    val full: String,
    val icon: String
)
