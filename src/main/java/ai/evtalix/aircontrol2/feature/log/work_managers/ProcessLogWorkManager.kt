/*
 * Runs as background work to format and import one flight log and import the matching DJI log as
 * media, taking the flight id from the work input. The log row is flagged as processing while both
 * imports run, and the flag is cleared in a finally block. The work succeeds only when both
 * imports return true. A missing id or log, a thrown exception, or any false result ends as
 * failure, and no retry is requested.
 */
package ai.evtalix.aircontrol2.feature.log.work_managers

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogDAO
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import ai.evtalix.aircontrol2.feature.log.utils.LogProcessor
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.UUID

class ProcessLogWorkManager @AssistedInject constructor(
    @Assisted private val logRepository: LogRepository,
    @Assisted private val evtalixAccountRepository: EvtalixAccountRepository,
    @Assisted private val djiManager: DJIManager,
    @Assisted private val logDAO: LogDAO,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {
    companion object {
        private const val TAG = "ProcessLogWorkManager"
    }

    override suspend fun doWork(): Result {
        try {
            // A missing flightId key fails at once, before any database write.
            val flightLogId = inputData.getString("flightId") ?: return Result.failure()
            val flightLog = logRepository.getLogByFlightId(flightLogId) ?: return Result.failure()
            // The processing flag is cleared once both handlers finish, whether they return or
            // throw.
            logDAO.setProcessingStatus(flightLog.id, true)
            // These stay false unless a handler returns true. If the custom handler throws, the
            // DJI handler never runs and the outer catch returns failure.
            var processLogSuccess = false
            var djiImportSuccess = false
            try {
                processLogSuccess = handleCustomFlightLog(flightLog)
                // This runs even when the custom import returned false, so the DJI log can still
                // be imported while the overall result fails.
                djiImportSuccess = handleDJIFlightLog(flightLog)
            } finally {
                logDAO.setProcessingStatus(flightLog.id, false)
            }
            if (processLogSuccess && djiImportSuccess) {
                return Result.success()
            }
        } catch (e: Exception) {
            // Any exception, including one from the status updates, becomes a plain failure.
            Log.d(TAG, "doWork: Failed to process and upload log")
            return Result.failure()
        }

        // Reached when either handler returned false.
        return Result.failure()
    }

    private suspend fun handleDJIFlightLog(flightLog: LogEntity): Boolean {
        if (!evtalixAccountRepository.authenticated.value) {
            return false
        }
        // A log that is already importing or imported is skipped. That gives false, so a rerun
        // over a finished log reports failure.
        if (flightLog.djiFlightLogImportStatus == ImportStatus.IMPORTING ||
            flightLog.djiFlightLogImportStatus == ImportStatus.IMPORTED) {
           return  false
        }
        val flightLogId = flightLog.id
        val sessionId = flightLog.sessionId
        val djiFlightLogPath = flightLog.djiFlightLogPath
        // A new random media id is made on each attempt.
        val mediaId = UUID.randomUUID().toString()
        // Both the session and the DJI file path are needed for the media import.
        return if (sessionId != null && djiFlightLogPath != null) {
            logRepository.importMedia(sessionId, flightLogId, mediaId, djiFlightLogPath)
        } else false
    }

    private fun getImportStatus(success: Boolean): ImportStatus {
        return if (success) {
            ImportStatus.IMPORTED
        } else {
            ImportStatus.FAILED
        }
    }

    private suspend fun handleCustomFlightLog(flightLog: LogEntity): Boolean {
        if (!evtalixAccountRepository.authenticated.value) {
            return false
        }
        // The same skip rule as the DJI step, but checked against the custom log's own import
        // status.
        if (flightLog.importStatus == ImportStatus.IMPORTING ||
            flightLog.importStatus == ImportStatus.IMPORTED) {
            return false
        }
        // uploads the flight log.  Returns true if import was successful
        val success = processFlightLog(flightLog)?.let { uploadFlightLog(it) } ?: false
        Log.d(TAG, "handleCustomFlightLog: Uploaded: custom flight log: $success")
        return success
    }

    private suspend fun processFlightLog(flightLog: LogEntity): LogEntity? {
        val equipmentPath: String? = flightLog.equipmentPath
        val telemetryPath: String? = flightLog.telemetryPath
        val accountId: Int? = flightLog.accountId
        val userId: Int? = flightLog.userId
        val sessionId: String? = flightLog.sessionId
        val basePath: String? = flightLog.basePath
        val flightLogId: String = flightLog.id
        val manualLog: Boolean = flightLog.manualLog

        // Without a base path the formatted file cannot be built.
        if (basePath == null) {
            return null
        }

        var toUpload = flightLog
        // An existing processed path is reused, so formatting happens only once per log. A new
        // path is set on the returned copy and saved through the repository, so later runs skip
        // formatting.
        if (toUpload.processedPath == null) {
            val formattedLogPath = LogProcessor.createFormattedLogFile(
                flightLogId, basePath, equipmentPath, telemetryPath, manualLog, userId, accountId)

            if (formattedLogPath == null) {
                return null
            } else {
                toUpload = flightLog.copy(processedPath = formattedLogPath)
                logRepository.updateFlightLogPath(toUpload.id, formattedLogPath)
            }
        }

        return toUpload
    }

    private suspend fun uploadFlightLog(toUpload: LogEntity): Boolean {
        val formattedLogPath = toUpload.processedPath
        val sessionId = toUpload.sessionId
        // The upload needs both a session and a processed path; if either is missing it returns
        // false.
        return if (sessionId == null || formattedLogPath == null) {
            false
        } else {
            logRepository.importLog(sessionId, toUpload.id, formattedLogPath)
        }
    }
}
