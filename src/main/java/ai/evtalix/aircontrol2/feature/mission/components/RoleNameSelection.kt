/*
 * Turns a role display name back into a role and reports it, using the default role when the name
 * is not recognised.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole

fun RoleNameSelection(
    onUpdateRole: (EvtalixMissionRole) -> Unit,
    defaultRole: EvtalixMissionRole
) = { roleName: String ->
    onUpdateRole(EvtalixMissionRole.fromDisplayName(roleName) ?: defaultRole)
}
