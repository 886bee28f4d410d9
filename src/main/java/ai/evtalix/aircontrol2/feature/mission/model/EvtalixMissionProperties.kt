/*
 * Carries a mission's address, which can be changed and may be null.
 */
package ai.evtalix.aircontrol2.feature.mission.model

data class EvtalixMissionProperties(
    var address: String?
)
