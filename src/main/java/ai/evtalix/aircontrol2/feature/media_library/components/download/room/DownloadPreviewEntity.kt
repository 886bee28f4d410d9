/*
 * Cached listing row for one downloaded file, keyed by an id the mediator assigns in sequence;
 * path, name and duration may be null.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_preview")
data class DownloadPreviewEntity(
    @PrimaryKey val id: Int,
    val filePath: String?,
    val fileName: String?,
    val createdAt: Long,
    val startOfDayTimestamp: Long,
    val videoDuration: Long?
)
