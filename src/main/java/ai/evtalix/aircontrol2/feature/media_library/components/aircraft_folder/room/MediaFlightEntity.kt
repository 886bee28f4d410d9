/*
 * Room row for one flight folder: the id is supplied by the caller rather than generated, and the
 * files list needs a Room type converter to be stored.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "media_flight")
data class MediaFlightEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val flightDate: Long,
    val startOfFlightDate: Long,
    val folderName: String,
    val folderIndex: Int,
    val flightThumbnailPath: String?,
    val files: List<GeneralMediaInfo>,
)
