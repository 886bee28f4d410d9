/*
 * Validates a log entry by handing it straight to processLog.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.log.room.LogEntity

suspend fun OfflineUploadManager.validateLogEntry(log: LogEntity) {
    processLog(log)
}
