package ai.evtalix.aircontrol2.feature.mission.room.missions.model

import ai.evtalix.aircontrol2.models.Polygon
import kotlinx.serialization.Serializable

/**
 * Stored form of EvtalixMissionArea: a GeoJSON feature whose geometry is the area's polygon. Kept
 * as JSON text in the mission_area column.
 */
@Serializable
data class EvtalixMissionAreaEntity(
    var id: Int = 0,
    var rel: String?,
    var type: String? = "Feature",
    var geometry: Polygon?,
    var properties: EvtalixMissionPropertiesEntity
)
