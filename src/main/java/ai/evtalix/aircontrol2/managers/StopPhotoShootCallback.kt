/*
 * Completion callback taking an empty message on success; it ignores both outcomes, so an SDK
 * error goes unreported.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class StopPhotoShootCallback: CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
        override fun onSuccess(t: EmptyMsg?) {
            // ignored
        }
        override fun onFailure(error: IDJIError) {
            // ignored
        }
    }
