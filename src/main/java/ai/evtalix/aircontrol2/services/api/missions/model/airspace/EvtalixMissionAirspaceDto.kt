/*
 * Groups one airspace result: its color, class and airport names, optional geometry, advisory
 * items and overview.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.airspace

import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.services.api.missions.model.advisory.EvtalixMissionOverviewDto

/**
 * Color is the only required argument; airspace_timestamp takes the current epoch milliseconds at
 * construction unless a value is passed.
 */
data class EvtalixMissionAirspaceDto(
    val color: EvtalixColor,
    val classes: List<String> = emptyList(),
    val airports: List<String> = emptyList(),
    val geometry: EvtalixMissionAirspaceGeometryDto? = null,
    val advisories: List<EvtalixMissionAirspaceAdvisoryItemDto> = emptyList(),
    val overview: EvtalixMissionOverviewDto? = null,
    val airspace_timestamp: Long = System.currentTimeMillis()
)
