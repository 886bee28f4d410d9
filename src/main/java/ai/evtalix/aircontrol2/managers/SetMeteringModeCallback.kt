/*
 * Bridges an SDK completion callback to a suspended caller: success yields null and failure yields
 * a DroneError wrapping the SDK error code.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetMeteringModeCallback(
    private val cont: CancellableContinuation<DroneError?>
) :
    CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        if (cont.isActive) {
            cont.resume(null)
        }

    }

    override fun onFailure(error: IDJIError) {
        // Checked before resuming so a cancelled coroutine is not resumed with a late failure.
        if (cont.isActive) {
            cont.resume(DroneError(error.errorCode()))
        }
    }
}
