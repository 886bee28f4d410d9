package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing flight logs in the database.
 *
 * This repository defines the contract for managing various operations
 * related to flight logs, including adding, updating, retrieving logs,
 * and handling log import processes. It also supports operations for
 * media files associated with logs.
 *
 * Implementations of this interface should provide platform-specific or
 * database-specific logic for managing these operations.
 */

interface LogRepository {
    fun addLog(log: LogEntity): Boolean

    /**
     * Returns a Flow rather than a snapshot, so collectors receive a fresh list whenever it emits;
     * either filter may be null.
     */
    fun getLogs(
        userId: Int?, accountId: Int?,
    ): Flow<List<LogEntity>>

    /**
     * The result is nullable, so callers must handle the case where no log matches the flight id.
     */
    suspend fun getLogByFlightId(flightId: String): LogEntity?

    suspend fun getLogsBySession(sessionId: String): List<LogEntity>

    /**
     * All three arguments default to null, so capturing can start without a user, account or
     * flight session being known.
     */
    fun startCapturing(
        userId: Int? = null, accountId: Int? = null, flightSessionUUID: String? = null,
    )

    fun updateSkippedMediaStatus(logId: String, status: Boolean)

    // Function to stop capturing and store the logs in the database
    suspend fun stopCapturing(): String?

    suspend fun updateFlightLogImportStatus(flightId: String, importStatus: ImportStatus): Boolean

    suspend fun updateFlightLogPath(logId: String, logPath: String): Boolean

    suspend fun updateFlightLog(log: LogEntity)

    suspend fun importLog(
        flightSessionId: String, flightId: String, filePath: String
    ): Boolean

    /**
     * Takes the same arguments as updateFlightLogImportStatus and reports its outcome as a
     * Boolean.
     */
    suspend fun updateDJIFlightLogImportStatus(flightId: String, importStatus: ImportStatus): Boolean

    suspend fun importMedia(
        flightSessionId: String, flightId: String, mediaId: String, filePath: String
    ): Boolean
}
