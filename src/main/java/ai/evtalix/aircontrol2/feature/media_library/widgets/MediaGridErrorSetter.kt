package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.runtime.MutableState

/**
 * Lambda class that writes a new error string into [onError].
 */
internal class MediaGridErrorSetter(
    val onError: MutableState<String>,
) : (String) -> Unit {
    /**
     * Any string is stored as is, including empty, and each write notifies Compose readers of the
     * state.
     */
    override fun invoke(msg: String) {
        onError.value = msg
    }
}
