/*
 * Groups a stack of media files with their creation time, day-start timestamp, optional thumbnail
 * and optional video duration.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.model

data class MediaPreviewResponse(
    val createdAt: Long,
    val startOfDayTimestamp: Long,
    val photoStack: List<GeneralMediaInfo>,
    val thumbnailPath: String?,
    val videoDuration: Long?
)
