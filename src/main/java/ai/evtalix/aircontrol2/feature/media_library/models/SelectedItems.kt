/*
 * Either an explicit list of picked items or none, covariant in T.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

sealed class SelectedItems<out T> {

    data class Specific<out T>(
        val list: List<T>
    ) : SelectedItems<T>()

    class None<out T> : SelectedItems<T>()

}
