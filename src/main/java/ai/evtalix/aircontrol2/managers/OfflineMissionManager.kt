/*
 * Watches the signed-in account and the network state, and while online sends the user's stored
 * offline missions to the online mission service. A coroutine on a background scope combines both
 * flows. Each emission with an account cancels any earlier queue and, when connected, builds a new
 * one with one task per mission read from the database.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.common.WorkerQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class OfflineMissionManager(
    private val networkConnection: NetworkConnection,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val onlineMissionService: OnlineMissionService,
    private val appDatabase: AppDatabase
) {

    companion object {
        private const val TAG = "OfflineMissionManager"
    }

    private var workerQueue: WorkerQueue? = null
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the whole scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _isWorking = MutableStateFlow(false)
    val isWorking : StateFlow<Boolean> get() = _isWorking

    private val accountData = evtalixAccountRepository.accountData
    private val connectionStatus = networkConnection.connectionStatus

    init {
        // combine emits only after both flows have produced a value, and a null account returns
        // early, leaving any existing queue running.
        coroutineScope.launch {
            // Rebuild the upload queue whenever the account or the connection state changes
            combine(
                accountData,
                connectionStatus
            ) { accountData, connectionStatus ->
                accountData ?: return@combine

                // Cancelling first keeps tasks from a previous account or connection state from
                // overlapping the new batch.
                workerQueue?.cancel()
                workerQueue = null

                // While offline the queue stays null and nothing is submitted until connectivity
                // returns.
                if (connectionStatus) {
                    workerQueue = WorkerQueue(true)

                    // Rows are matched on both account and profile id, so a profile switch yields
                    // a different set.
                    appDatabase.offlineMissionDao()
                        .getOfflineMissionsByUser(
                            accountId = accountData.accountId,
                            profileId = accountData.profileId,
                            syncStatus = MissionSyncStatusEntity.SYNCED
                        ).forEach { mission ->
                            workerQueue?.submit {
                                onlineMissionService.updateOfflineMission(mission)
                            }
                        }
                }
            }.collect()
        }
    }
}
