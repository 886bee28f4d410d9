/*
 * Bridges a DJI completion callback to a waiting coroutine, with null meaning success and a
 * DroneError built from the SDK error code meaning failure.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AdjustZoomCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        if (cont.isActive) {
            cont.resume(null)
        }
    }

    override fun onFailure(error: IDJIError) {
        // The isActive guard avoids resuming a continuation that was cancelled or has already been
        // resumed.
        if (cont.isActive) {
            cont.resume(DroneError(error.errorCode()))
        }
    }
}
