/*
 * Room row for one cached preview in the media_list table, written by the album mediator with ids
 * it numbers itself; id and files also serve the Selectable interface.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.room

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import ai.evtalix.aircontrol2.feature.media_library.models.Selectable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("media_list")
data class MediaPreviewEntity(
    @PrimaryKey(autoGenerate = true)
    override val id: Int,
    val createdAt: Long,
    val startOfDayTimestamp: Long,
    val thumbnailPath: String?,
    override val files: List<GeneralMediaInfo>,
    val videoDuration: Long?
) : Selectable
