/*
 * Adapts a DJI callback that carries an EmptyMsg payload into a coroutine result. The payload is
 * ignored, success resumes with null, and failure resumes with a DroneError holding the SDK error
 * code.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.DroneError
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class FormatStorageCallback(
    private val cont: CancellableContinuation<DroneError?>
) : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
    override fun onSuccess(result: EmptyMsg?) {
        // Checking isActive first keeps a cancelled or already completed continuation from being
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
