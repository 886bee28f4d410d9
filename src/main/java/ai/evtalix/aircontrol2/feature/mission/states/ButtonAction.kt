/*
 * Sealed set of five actions a mission button can trigger, each carrying the uuid it acts on so a
 * handler can match on type.
 */
package ai.evtalix.aircontrol2.feature.mission.states

sealed class ButtonAction(open val uuid: String) {
    data class Download(override val uuid: String) : ButtonAction(uuid)
    data class Sync(override val uuid: String) : ButtonAction(uuid)
    data class Cancel(override val uuid: String) : ButtonAction(uuid)
    data class Reset(override val uuid: String) : ButtonAction(uuid)
    data class Delete(override val uuid: String) : ButtonAction(uuid)
}
