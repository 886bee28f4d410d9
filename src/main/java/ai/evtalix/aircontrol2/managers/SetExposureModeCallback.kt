/*
 * Adapts an SDK completion callback to a suspended coroutine: success resumes it with null,
 * failure resumes it with a DroneError holding the SDK error code, and each outcome is also logged
 * under the camera manager tag.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import android.util.Log
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SetExposureModeCallback(
    private val cont: CancellableContinuation<DroneError?>
) :
    CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        Log.i("DJICameraManager", "onSuccess: exposureMode=Success")
        // Resuming is skipped once the continuation is no longer active, for example after the
        // waiting coroutine was cancelled.
        if (cont.isActive) {
            cont.resume(null)
        }
    }

    override fun onFailure(error: IDJIError) {
        Log.e("DJICameraManager", "onFailure: exposureMode=${error.errorCode()}")
        if (cont.isActive) {
            cont.resume(DroneError(error.errorCode()))
        }
    }
}
