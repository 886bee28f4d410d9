/*
 * Describes one advisory within an airspace, with optional type, name, description, distance and
 * detail entries.
 */
package ai.evtalix.aircontrol2.feature.mission.model.airspace

import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDetail
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDistance
import ai.evtalix.aircontrol2.models.EvtalixColor

data class EvtalixMissionAirspaceAdvisoryItem(
    val type: String? = null,
    val name: String? = null,
    val color: EvtalixColor?,
    val description: String? = null,
    val distance: EvtalixMissionAdvisoryItemDistance? = null,
    val details: List<EvtalixMissionAdvisoryItemDetail> = emptyList(),
)
