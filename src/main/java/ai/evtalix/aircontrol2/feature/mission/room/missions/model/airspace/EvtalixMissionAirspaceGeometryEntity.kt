/*
 * Serializable geometry: a text payload plus a format label, defaulting to geojson.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace

import kotlinx.serialization.Serializable

@Serializable
data class EvtalixMissionAirspaceGeometryEntity(
    val format: String = "geojson",
    val data: String = "",
)
