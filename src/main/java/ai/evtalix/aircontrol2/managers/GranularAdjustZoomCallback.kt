/*
 * Connects a DJI completion callback to a suspended coroutine, resuming it with null on success or
 * with a DroneError carrying the SDK error code on failure.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GranularAdjustZoomCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        // The isActive check skips the resume if the continuation was cancelled or already
        // resumed.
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
