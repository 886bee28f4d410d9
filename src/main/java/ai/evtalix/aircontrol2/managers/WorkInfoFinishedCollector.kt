/*
 * Resumes a suspended continuation once the first WorkInfo in an emitted list is finished; the
 * isActive check stops any second resume.
 */
package ai.evtalix.aircontrol2.managers

import androidx.work.WorkInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

class WorkInfoFinishedCollector(
    private val cont: CancellableContinuation<Unit>
) : FlowCollector<List<WorkInfo>> {

    override suspend fun emit(value: List<WorkInfo>) {
        if (value.isNotEmpty() && value[0].state.isFinished && cont.isActive) {
            cont.resume(Unit)
        }
    }
}
