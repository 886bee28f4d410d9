/*
 * Holds a mission overview's short and full text, plus an icon string that may be null.
 */
package ai.evtalix.aircontrol2.services.api.missions.model.advisory

data class EvtalixMissionOverviewDto(
    val short: String,
    val full: String,
    val icon: String?
)
