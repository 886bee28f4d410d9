/*
 * Room access to the flights table, whose rows are LogEntity objects. List queries return a Flow,
 * which emits again when the table changes, while lookups by id, session or import state return a
 * result once. Each UPDATE changes one or two columns of the row whose id matches, so callers
 * don't need to load and save the whole entity. The DAO keeps import status in two places: one for
 * the log and one for its DJI flight log.
 */
package ai.evtalix.aircontrol2.feature.log.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface LogDAO {
    // get all logs, newest first
    @Query("SELECT * FROM flights ORDER BY startDate DESC")
    fun getAllLogs(): Flow<List<LogEntity>>

    // get the logs of one account and user
    // NOTE: logs with accountId = -1 & userId = -1 are always included
    @Query("SELECT * FROM flights WHERE accountId = :accountId AND userId = :userId OR accountId = -1 AND userId = -1")
    fun getLogs(userId: Int, accountId: Int): Flow<List<LogEntity>>

    /**
     * Returns a plain entity, not a Flow, so a caller that needs to follow changes must query
     * again.
     */
    @Query("SELECT * FROM flights WHERE id = :flightUUID")
    fun getLogById(flightUUID: String): LogEntity

    @Query("SELECT * FROM flights WHERE sessionId = :sessionUUID")
    fun getLogsBySessionId(sessionUUID: String): List<LogEntity>

    /**
     * SQLite column names are case-insensitive, so ImportStatus and importStatus are the same
     * column, compared against the stored enum names. Rows with a null accountId or userId never
     * match.
     */
    @Query("SELECT * FROM flights WHERE (ImportStatus = 'FAILED' OR importStatus = 'NOT_IMPORTED') AND accountId = :accountId AND userId = :profileId")
    fun getUnprocessedLogs(accountId: Int, profileId: Int): List<LogEntity>

    /**
     * Unlike getAllLogs, this has no filter and no ordering.
     */
    @Query("SELECT * FROM flights")
    fun getLogs(): Flow<List<LogEntity>>

    /**
     * If the id already exists, the insert is skipped without error and the existing row stays as
     * it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addLog(log: LogEntity)

    /**
     * Matches the row by its primary key id and rewrites every column from the given entity.
     */
    @Update
    fun updateLog(log: LogEntity)

    @Query("UPDATE flights SET syncStatus = :syncStatus WHERE id = :logId")
    fun updateSyncStatus(logId: String, syncStatus: SyncStatus)

    @Query("UPDATE flights SET importStatus = :importStatus WHERE id = :logId")
    fun updateLogImportStatus(logId: String, importStatus: ImportStatus)

    @Query("UPDATE flights SET djiFlightLogImportStatus = :importStatus WHERE id = :logId")
    fun updateDJILogImportStatus(logId: String, importStatus: ImportStatus)

    /**
     * The increment runs inside SQL, so two callers can't overwrite each other's count through a
     * read-modify-write.
     */
    @Query("UPDATE flights SET videoCaptures = videoCaptures + 1 WHERE id = :logId")
    fun incrementVideoCaptures(logId: String)

    @Query("UPDATE flights SET photoCaptures = photoCaptures + 1 WHERE id = :logId")
    fun incrementPhotoCaptures(logId: String)

    @Query("UPDATE flights SET basePath = :logPath WHERE id = :logId")
    fun updateLogPath(logId: String, logPath: String)

    /**
     * Writes the path and the DJI import status in one statement, so neither is ever stored
     * without the other.
     */
    @Query("UPDATE flights SET djiFlightLogPath = :path, djiFlightLogImportStatus = :importStatus WHERE id = :logId")
    fun updateDJILog(logId: String, path: String, importStatus: ImportStatus)

    @Query("UPDATE flights SET maxAltitude = :altitude WHERE id = :logId")
    fun updateMaxAltitude(logId: String, altitude: Double)

    /**
     * Adds a distance delta to the running total. For example, a stored 120.0 plus 30.5 becomes
     * 150.5.
     */
    @Query("UPDATE flights SET distance = distance + :distanceToAdd WHERE id = :logId")
    fun increaseLogDistanceTraveled(logId: String, distanceToAdd: Double)

    @Query("UPDATE flights SET duration = duration + :durationToAdd WHERE id = :logId")
    fun increaseFlightDuration(logId: String, durationToAdd: Long)

    @Query("UPDATE flights SET uploadedMediaCount = uploadedMediaCount + 1 WHERE id = :logId")
    fun incrementMediaUploaded(logId: String)

    @Query("UPDATE flights SET skippedMediaUpload = :skipped WHERE id = :logId")
    fun updateMediaSkippedStatus(logId: String, skipped: Boolean)

    @Query("UPDATE flights SET processingRecord = :isProcessing WHERE id = :logId")
    fun setProcessingStatus(logId: String, isProcessing: Boolean)
}
