/*
 * Holds one mission's airspace result: a color, lists of classes and airports, optional geometry,
 * advisory items and an overview.
 */
package ai.evtalix.aircontrol2.feature.mission.model.airspace

import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionOverview
import ai.evtalix.aircontrol2.models.EvtalixColor

data class EvtalixMissionAirspace(
    val color: EvtalixColor,
    val classes: List<String> = emptyList(),
    val airports: List<String> = emptyList(),
    val geometry: EvtalixMissionAirspaceGeometry? = null,
    val advisories: List<EvtalixMissionAirspaceAdvisoryItem> = emptyList(),
    val overview: EvtalixMissionOverview? = null,
    val airspaceTimestamp: Long = System.currentTimeMillis(),
)
