/*
 * Download status holds the target directory, if any, a progress value and an error flag.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

data class MediaDownloadProgress (
    val downloadDirectory: String?,
    val progress: Float,
    val error: Boolean
)
