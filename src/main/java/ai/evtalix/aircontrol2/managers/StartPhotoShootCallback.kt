/*
 * Completion callback whose success value is an empty message; success and failure are both
 * ignored, so no outcome reaches a caller.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class StartPhotoShootCallback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
        override fun onSuccess(t: EmptyMsg?) {
            // ignored
        }
        override fun onFailure(error: IDJIError) {
            // ignored
        }
    }
