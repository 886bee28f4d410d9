/*
 * A no-op participant-and-role-name callback, for selections that must be accepted but ignored.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant

object IgnoreOperatorSelection : (EvtalixMissionParticipant, String) -> Unit {
    override fun invoke(
        participant: EvtalixMissionParticipant,
        roleName: String
    ) { }
}
