/*
 * Restarts the manager's upload work for an account: the old WorkerQueue is cancelled and
 * replaced, logs are validated, and only when online are offline missions, mission transition
 * events and flight sessions processed, in that order. The new queue's working state is then
 * mirrored into the manager.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import kotlinx.coroutines.launch

suspend fun OfflineUploadManager.processAccountData(data: AccountData?, isInternetConnected: Boolean) {
    // Null account data leaves the queue and all other state untouched.
    if (data != null) {
        anyPreviousFailed = false
        workerQueue?.cancel()

        workerQueue = null;
        workerQueue = WorkerQueue(true)

        val email = data.accountId
        val token = data.idToken
        val userId = data.profileId

        validateLogs(email, userId)

        if (isInternetConnected) {
            addOfflineMissions(email, userId)
            addMissionTransitionEvents(email, userId, token)
            getAllFlightSessions(email, userId, token)
        }
        // Mirror the new queue's working state into isWorking
        workerQueue?.let { queue ->
            coroutineScope.launch {
                queue.isWorking.collect(IsWorkingCollector(this@processAccountData))
            }
        }

    }
}
