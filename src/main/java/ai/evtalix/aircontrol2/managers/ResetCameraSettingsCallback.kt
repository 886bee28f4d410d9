/*
 * Carries a DJI result that has an EmptyMsg payload back to a suspended coroutine. The payload is
 * unused; the coroutine receives null on success or a DroneError built from the SDK error code.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ResetCameraSettingsCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
    override fun onSuccess(result: EmptyMsg?) {
        // Guarded by isActive so a cancelled or already completed continuation is not resumed.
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
