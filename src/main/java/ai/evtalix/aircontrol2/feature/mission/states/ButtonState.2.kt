package ai.evtalix.aircontrol2.feature.mission.states

/**
 * The when is exhaustive over the sealed subtypes, so adding a ButtonState subtype fails
 * compilation here until it is named.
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
