/*
 * Holds one airspace advisory entry as plain data: its type, name, color, description, optional
 * distance and detail entries, with no behaviour of its own.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.airspace

import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.services.api.missions.model.advisory.EvtalixMissionAdvisoryItemDetailDto
import ai.evtalix.aircontrol2.services.api.missions.model.advisory.EvtalixMissionAdvisoryItemDistanceDto

/**
 * Color is the only field without a default, so every caller must pass it, even if only null;
 * details falls back to an empty list rather than null.
 */
data class EvtalixMissionAirspaceAdvisoryItemDto(
    val type: String? = null,
    val name: String? = null,
    val color: EvtalixColor?,
    val description: String? = null,
    val distance: EvtalixMissionAdvisoryItemDistanceDto? = null,
    val details: List<EvtalixMissionAdvisoryItemDetailDto> = emptyList(),
)
