/*
 * Bundles one mission advisory's colors, overview text, airports, classes, airspace advisory items
 * and geometry into a single data class.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.advisory

import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemDto
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceGeometryDto

/**
 * Only color and text_color can be reassigned; text_color may be null, and the three lists default
 * to empty.
 */
data class EvtalixMissionAdvisoryDto(
    var color: EvtalixColor,
    var text_color: EvtalixColor?,
    val overview: EvtalixMissionOverviewDto,
    val airports: List<String> = listOf(),
    val classes: List<String> = listOf(),
    val advisory_items: List<EvtalixMissionAirspaceAdvisoryItemDto> = listOf(),
    val geometry: EvtalixMissionAirspaceGeometryDto
)
