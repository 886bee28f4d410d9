/*
 * Mission list view scopes with their display labels, and which of them a profile may choose.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission

enum class MissionViewStateOptions(
    val displayName: String,
) {
    ALL(
        displayName = "All Missions"
    ),
    OWN(
        displayName = "My Missions"
    );

    companion object {
        fun fromPermission(permissions: EvtalixProfilePermission): List<MissionViewStateOptions> {
            // Only an ALL mission_view permission offers both scopes, in declaration order ALL
            // then OWN. Any other value offers OWN alone.
            return when (permissions.mission_view){
                EvtalixPermissionRoleType.ALL -> MissionViewStateOptions.values().toList()
                else -> listOf(
                    OWN
                )
            }
        }
    }
}
