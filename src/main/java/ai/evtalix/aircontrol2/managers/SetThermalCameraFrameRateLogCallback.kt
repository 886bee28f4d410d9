/*
 * Completion callback that only logs the outcome, with the SDK error code on failure, and returns
 * nothing to any caller.
 */
package ai.evtalix.aircontrol2.managers

import android.util.Log
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class SetThermalCameraFrameRateLogCallback : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
            Log.d("DJICameraManager", "onSuccess: Success with setting frame rate")
        }

        override fun onFailure(error: IDJIError) {
            Log.d("DJICameraManager", "onFailure: Failure with setting frame rate: ${error.errorCode()}")
        }
    }
