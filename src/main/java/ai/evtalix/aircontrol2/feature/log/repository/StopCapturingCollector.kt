/*
 * Handles the end of a flight. When the observed Boolean flow emits false, it attaches the SDK log
 * file to the flight's stored entry, reports the entry, resets the logger state and cancels the
 * flight's tracked job. Emitting true does nothing.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.room.ImportStatus
import ai.evtalix.aircontrol2.feature.log.room.LogEntity

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

//*** collector for triggering end flight ***
class StopCapturingCollector<T>(
    val flightUUID : String?,
    val repository: LogRepositoryImp
) : FlowCollector<Boolean> {

    /**
     * Does nothing when no stored entry matches the id. The file path is updated only when the log
     * manager finds a file for the entry's start date, but onLogCreated runs in both cases.
     */
    private fun importLogEntry(flightID:String){
        repository.logDAO.getLogById(flightID)?.also {logEntry: LogEntity ->
            repository.djiManager.logManager.getLogFile(logEntry.startDate)?.also{ file: File ->
                repository.logDAO.updateDJILog(flightID,file.absolutePath, ImportStatus.NOT_IMPORTED)
            }
            repository.onLogCreated(logEntry)
        }
    }

    override suspend fun emit(value: Boolean) {
        if (!value) {
            flightUUID?.let { importLogEntry(it) }
            // reset logger state
            repository.destroyLogger()
            repository.clearVariables()
            // The flight's job is cancelled and removed only after the logger state is reset, so
            // this flight no longer has a tracked job.
            repository.jobToFlightMap[flightUUID]?.also {
                it.cancel()
                repository.jobToFlightMap.remove(flightUUID)
            }

        }

    }
}
