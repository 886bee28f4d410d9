/*
 * Pairs a distance with a unit string that defaults to meters and may be null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.advisory

data class EvtalixMissionAdvisoryItemDistanceDto(
    val value: Double,
    val unit: String? = "meters"
)
