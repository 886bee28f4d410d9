/*
 * Builds a per-item click handler that passes the clicked participant together with the chosen
 * role's display name.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole

fun OperatorItemClick(
    selectedRole: EvtalixMissionRole,
    onItemClick: (EvtalixMissionParticipant, String) -> Unit,
) = { item: EvtalixMissionParticipant ->
    onItemClick(item, selectedRole.displayName)
}
