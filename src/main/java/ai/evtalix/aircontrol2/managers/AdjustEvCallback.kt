/*
 * Turns a DJI completion callback into a coroutine result: success resumes the suspended caller
 * with null, and failure resumes it with a DroneError holding the SDK error code.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AdjustEvCallback(
    private val cont: CancellableContinuation<DroneError?>,
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        // Resumes only while active, so a cancelled or already finished continuation is left
        // alone.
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
