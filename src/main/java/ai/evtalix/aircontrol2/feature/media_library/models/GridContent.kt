/*
 * Grid items are either a timestamp header or an entry holding an id and a covariant payload.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

sealed class GridContent <out T> {
    data class Header <out T> (
        val timestamp: Long
    ): GridContent<T>()

    data class Content <out T>(
        val id: Int,
        val data: T
    ): GridContent<T>()
}
