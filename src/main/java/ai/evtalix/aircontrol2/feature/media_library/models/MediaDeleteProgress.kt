/*
 * Delete status is an error flag plus the items still awaiting deletion.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

data class MediaDeleteProgress <out T> (
    val error: Boolean,
    val pendingDeleteFiles: List<T>
)
