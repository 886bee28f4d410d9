/*
 * Carries one mission airspace advisory: display colors, overview text, airport and class names,
 * advisory item entities and a geometry entity.
 */
package ai.evtalix.aircontrol2.feature.mission.model.advisory

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceGeometryEntity
import ai.evtalix.aircontrol2.models.EvtalixColor

/**
 * Only the two colors are var and can be reassigned after construction; the three lists default to
 * empty, not null.
 */
data class EvtalixMissionAdvisory(
    var color: EvtalixColor,
    var textColor: EvtalixColor?,
    val overview: EvtalixMissionOverview,
    val airports: List<String> = emptyList(),
    val classes: List<String> = emptyList(),
    val advisoryItems: List<EvtalixMissionAirspaceAdvisoryItemEntity> = emptyList(),
    val geometry: EvtalixMissionAirspaceGeometryEntity,
)
