/*
 * Completion callback whose result is a list of resolution and frame-rate pairs; both the list and
 * any error are discarded.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class SetThermalCameraFrameRateCallback: CommonCallbacks.CompletionCallbackWithParam<List<VideoResolutionFrameRate>> {
        override fun onSuccess(
            t: List<VideoResolutionFrameRate>?
        ) {
            // nothing to do here
        }
        /**
         * A failure is dropped here without logging, so the caller cannot detect it.
         */
        override fun onFailure(error: IDJIError) {
            // nothing to do here
        }
    }
