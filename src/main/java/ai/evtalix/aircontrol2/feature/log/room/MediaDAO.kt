/*
 * Room access to media rows, each tied to a flight by flightId. Queries return lists sorted by
 * `index`, which is backquoted because INDEX is an SQL keyword. The uploadFailed flag marks which
 * records getFailedMediaForFlight returns.
 */
package ai.evtalix.aircontrol2.feature.log.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MediaDAO {
    @Query("SELECT * FROM media WHERE flightId = :flightId ORDER BY `index`")
    fun getMediaForFlight(flightId: String): List<MediaEntity>

    @Query("SELECT * FROM media WHERE flightId = :flightId AND uploadFailed = 1 ORDER BY `index`")
    fun getFailedMediaForFlight(flightId: String): List<MediaEntity>

    @Query("SELECT * FROM media WHERE flightId = :flightId AND `index` = :index")
    abstract fun getMediaByIndex(flightId: String, index: Int): MediaEntity

    /**
     * On a key conflict, the existing row is replaced by the new record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMediaRecord(media: MediaEntity)

    @Update
    abstract fun updateMediaRecord(media: MediaEntity)

    @Query("DELETE FROM media WHERE id = :mediaId")
    fun deleteMediaById(mediaId: String)

    @Query("UPDATE media SET uploadFailed = :uploadFailed WHERE id = :mediaId")
    fun updateUploadFailed(mediaId: String, uploadFailed: Boolean)

    /**
     * Changes every media row of the flight in one statement, not one record at a time.
     */
    @Query("UPDATE media SET deviceDownloadPath = :deviceDownloadPath, isDownloadInternal = :isDownloadInternal WHERE flightId = :flightId")
    fun updateStorageAttributes(flightId: String, deviceDownloadPath: String, isDownloadInternal: Boolean)
}
