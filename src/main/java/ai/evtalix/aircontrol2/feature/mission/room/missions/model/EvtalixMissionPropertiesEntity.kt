/*
 * Serializable mission properties holding only a nullable address.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import kotlinx.serialization.Serializable

@Serializable
data class EvtalixMissionPropertiesEntity(
    var address: String?,
)
