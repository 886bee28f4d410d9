/*
 * Room row for one saved megaphone recording, tied to an account and profile, holding its file
 * path, name, length and byte size.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_audios")
data class SavedAudioEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val audioFilePath: String,
    val accountId: Int,
    val profileId: Int,
    val recordName: String,
    val uploadProgress: Int? = null,  // Initially set as null to represent idle state
    val duration: Long,
    val size: Long
)
