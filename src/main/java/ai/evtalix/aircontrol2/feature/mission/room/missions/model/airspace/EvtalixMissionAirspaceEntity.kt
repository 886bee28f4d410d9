/*
 * Holds one mission airspace record as a serializable value; only the color is required, and every
 * other field falls back to an empty list, null or the current time.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionOverviewEntity
import ai.evtalix.aircontrol2.models.EvtalixColor
import kotlinx.serialization.Serializable

/**
 * When airspaceTimestamp is not given, it is read from the clock each time an instance is built,
 * so a decoded record that lacks it gets the decode time.
 */
@Serializable
data class EvtalixMissionAirspaceEntity(
    val color: EvtalixColor,
    val classes: List<String> = emptyList(),
    val airports: List<String> = emptyList(),
    val geometry: EvtalixMissionAirspaceGeometryEntity? = null,
    val advisories: List<EvtalixMissionAirspaceAdvisoryItemEntity> = emptyList(),
    val overview: EvtalixMissionOverviewEntity? = null,
    val airspaceTimestamp: Long = System.currentTimeMillis(),
)
