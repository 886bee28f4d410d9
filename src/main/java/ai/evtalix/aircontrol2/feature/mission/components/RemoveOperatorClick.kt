/*
 * Binds one participant to a remove-operator callback, making a zero-argument click handler that
 * passes the participant's user_id, which may be null, and role.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant

private class RemoveOperatorClick(
    private val onRemoveOperator: (Int?, String) -> Unit, private val participant: EvtalixMissionParticipant,
) : () -> Unit {
    override fun invoke() = removeOperator()
    private fun removeOperator() = onRemoveOperator(participant.user_id, participant.role)
}
