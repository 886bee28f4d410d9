/*
 * Room row for remote_keys, mapping a label, which is its primary key, to a nullable next key.
 */
package ai.evtalix.aircontrol2.feature.mission.room.remote_keys

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
data class RemoteKeyEntity(
    @PrimaryKey val label: String,
    val nextKey: Int?
)
