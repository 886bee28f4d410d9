/*
 * Holds one airspace advisory entry as a kotlinx-serializable value, carrying optional text
 * fields, a distance, a color and a details list that falls back to empty rather than null.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionAdvisoryItemDetailEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionAdvisoryItemDistanceEntity
import ai.evtalix.aircontrol2.models.EvtalixColor
import kotlinx.serialization.Serializable

/**
 * The generated serializer fills in defaulted fields when input omits them, but rejects input
 * lacking color, the only property without a default.
 */
@Serializable
data class EvtalixMissionAirspaceAdvisoryItemEntity (
    val type: String? = null,
    val name: String? = null,
    // Required in serialized form, but the value itself may be null
    val color: EvtalixColor?,
    val description: String? = null,
    val distance: EvtalixMissionAdvisoryItemDistanceEntity? = null,
    val details: List<EvtalixMissionAdvisoryItemDetailEntity> = emptyList()
    )
