/*
 * Holds the short and full text of an advisory, with an optional icon string.
 */
package ai.evtalix.aircontrol2.feature.mission.model.advisory

data class EvtalixMissionOverview(
    val short: String,
    val full: String,
    val icon: String?,
)
