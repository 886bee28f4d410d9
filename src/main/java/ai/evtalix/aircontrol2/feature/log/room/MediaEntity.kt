/*
 * Room entity for the "media" table, one row per media file linked to a flight through flightId.
 */
package ai.evtalix.aircontrol2.feature.log.room

import ai.evtalix.aircontrol2.feature.flight_session.model.MediaType
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.UUID

@Entity(tableName = "media")
data class MediaEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val flightId: String,
    val index: Int,
    val createdAt: Long,
    val fileSize: Long,
    val type: String,
    val deviceDownloadPath: String?,
    val isDownloadInternal: Boolean?,
    val mediaType: MediaType,
    val flightDirectory: String,
    val uploadFailed: Boolean = false
)
