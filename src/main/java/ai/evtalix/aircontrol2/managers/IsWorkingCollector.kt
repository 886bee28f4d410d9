/*
 * Copies each Boolean a flow emits into the manager's _isWorking value, mirroring that flow there.
 */
package ai.evtalix.aircontrol2.managers

import kotlinx.coroutines.flow.FlowCollector

class IsWorkingCollector(
    private val manager: OfflineUploadManager
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        manager._isWorking.value = value
    }
}
