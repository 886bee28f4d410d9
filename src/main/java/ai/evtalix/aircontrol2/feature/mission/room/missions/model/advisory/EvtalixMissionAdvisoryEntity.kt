/*
 * Holds one mission advisory as a kotlinx-serializable record: its display colors, overview,
 * airport and class lists, airspace advisory items and geometry.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceGeometryEntity
import ai.evtalix.aircontrol2.models.EvtalixColor
import kotlinx.serialization.Serializable

/**
 * The three lists default to empty, so decoding input without them still succeeds, while overview
 * and geometry have no default and must be present; only the two colors can be reassigned later.
 */
@Serializable
data class EvtalixMissionAdvisoryEntity(
    var color: EvtalixColor,
    var textColor: EvtalixColor?,
    val overview: EvtalixMissionOverviewEntity,
    val airports: List<String> = listOf(),
    val classes: List<String> = listOf(),
    val advisoryItems: List<EvtalixMissionAirspaceAdvisoryItemEntity> = listOf(),
    val geometry: EvtalixMissionAirspaceGeometryEntity,
)
