/*
 * Completion callback for a request that returns a Double; it ignores both the value and any
 * failure.
 */
package ai.evtalix.aircontrol2.managers

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class SetupCameraListenersCallback: CommonCallbacks.CompletionCallbackWithParam<Double> {
        override fun onSuccess(t: Double?) {
            // ignored
        }
        override fun onFailure(error: IDJIError) {
            // ignored
        }
    }
