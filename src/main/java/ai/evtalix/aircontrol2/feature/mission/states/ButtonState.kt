/*
 * Sealed states for a per-item button, where each state fixes the action its press fires: Normal
 * downloads, Loading, Queued and Syncing cancel, Cached deletes and Error resets.
 */
package ai.evtalix.aircontrol2.feature.mission.states

sealed class ButtonState(
    open val uuid: String, val action: ButtonAction
) {
    data class Normal(override val uuid: String) :
        ButtonState(uuid, ButtonAction.Download(uuid))

    /**
     * percent is a var, so progress can change in place without a new state, and data-class
     * equality reads its current value.
     */
    data class Loading(override val uuid: String, var percent: Double) :
        ButtonState(uuid, ButtonAction.Cancel(uuid))

    data class Queued(override val uuid: String) :
        ButtonState(uuid, ButtonAction.Cancel(uuid))

    data class Syncing(override val uuid: String) :
        ButtonState(uuid, ButtonAction.Cancel(uuid))

    data class Cached(override val uuid: String) :
        ButtonState(uuid, ButtonAction.Delete(uuid))

    data class Error(
        override val uuid: String,
        val errorCode: Int = -1,
        val errorMessage: String? = null,
    ) : ButtonState(uuid, ButtonAction.Reset(uuid))
}

/**
 * The when is exhaustive over the sealed subclasses, so a new state fails to compile until it gets
 * a name here.
 */
fun ButtonState.getName(): String {
    return when (this) {
        is ButtonState.Cached -> "Cached"
        is ButtonState.Error -> "Error"
        is ButtonState.Loading -> "Loading"
        is ButtonState.Normal -> "Normal"
        is ButtonState.Queued -> "Queued"
        is ButtonState.Syncing -> "Syncing"
    }
}
