/*
 * Builds a no-argument action that picks the first search result under the selected role's display
 * name.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole

/**
 * results is read when the action runs, not when it is built, and results[0] throws if the list is
 * empty then.
 */
fun SelectFirstResult(
    results: List<EvtalixMissionParticipant>,
    selectedRole: EvtalixMissionRole,
    onItemClick: (EvtalixMissionParticipant, String) -> Unit,
) = {
    onItemClick(results[0], selectedRole.displayName)
}
