/*
 * Wraps a DJI completion callback for a suspended coroutine, which receives null when the call
 * succeeds or a DroneError with the SDK error code when it fails.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SetAeLockCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        // The isActive guard means a cancelled or already completed continuation is skipped.
        if (cont.isActive) {
            cont.resume(null)
        }
    }

    override fun onFailure(error: IDJIError) {
        if (cont.isActive) {
            cont.resume(DroneError(error.errorCode()))
        }
    }
}
