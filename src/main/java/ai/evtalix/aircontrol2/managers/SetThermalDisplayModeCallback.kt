/*
 * Turns an SDK completion callback into a coroutine result: null for success, or a DroneError
 * built from the SDK error code for failure.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetThermalDisplayModeCallback(
    private val cont: CancellableContinuation<DroneError?>
) :
    CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        if (cont.isActive) {
            cont.resume(null)
        }

    }

    override fun onFailure(error: IDJIError) {
        // The guard keeps a cancelled coroutine from being resumed after the SDK answers.
        if (cont.isActive) {
            cont.resume(DroneError(error.errorCode()))
        }
    }
}
