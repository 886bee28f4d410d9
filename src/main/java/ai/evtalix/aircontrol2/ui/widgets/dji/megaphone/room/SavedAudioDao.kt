/*
 * Room access to the saved_audios table: a live, newest-first list for one account and profile,
 * plus insert, delete and per-row updates.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedAudioDao {
    @Query("SELECT * FROM saved_audios WHERE accountId = :accountId AND profileId = :profileId ORDER BY id DESC")
    fun getSavedAudios(accountId: Int, profileId: Int): Flow<List<SavedAudioEntity>>

    /**
     * With REPLACE, an entity whose id already exists overwrites that row, while id 0 gets a newly
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(savedAudioEntity: SavedAudioEntity)

    @Query("DELETE FROM saved_audios WHERE id = :id")
    suspend fun deleteAudioById(id: Long)

    /**
     * Passing null returns the row to the idle state.
     */
    @Query("UPDATE saved_audios SET uploadProgress = :progress WHERE id = :id")
    suspend fun editUploadProgress(id: Long, progress: Int?)

    /**
     * There is no WHERE clause, so this clears progress on every row of every account and profile.
     */
    @Query("UPDATE saved_audios SET uploadProgress = null")
    suspend fun cancelUploads()

    @Query("UPDATE saved_audios SET recordName = :recordName WHERE id = :id")
    suspend fun editRecordName(id: Long, recordName: String)
}
