/*
 * Carries one fetched download: a nullable path, name and video duration, plus creation and
 * day-start timestamps.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.model

data class DownloadFetchItem(
    val filePath: String?,
    val fileName: String?,
    val createdAt: Long,
    val startOfDayTimestamp: Long,
    val videoDuration: Long?,
)
