/*
 * Delivers the outcome of a DJI completion callback to a waiting coroutine, as null on success or
 * as a DroneError built from the SDK error code on failure.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SetCameraSourceCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        // Resumes only while active, leaving a cancelled or already resumed continuation
        // untouched.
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
