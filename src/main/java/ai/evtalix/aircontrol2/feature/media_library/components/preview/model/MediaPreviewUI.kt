/*
 * One media item per preview page, passed as a list to the preview pager.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview.model

data class MediaPreviewUI(
    val id: Int,
    val filePath: String?,
    val isSAF: Boolean,
    val videoDuration: Long?,
    val isVideoThumbnail: Boolean,
    val source: String? = null
)
