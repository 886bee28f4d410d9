package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import ai.evtalix.aircontrol2.models.Point
import kotlinx.serialization.Serializable

/**
 * Stored form of EvtalixMissionAddress: a GeoJSON feature whose geometry is the mission's point.
 * Kept as JSON text in the mission's address column.
 */
@Serializable
data class EvtalixMissionAddressEntity(
    var id: Int = 0,
    var type: String? = "Feature",
    var geometry: Point?,
    var properties: EvtalixMissionPropertiesEntity? = null
)
