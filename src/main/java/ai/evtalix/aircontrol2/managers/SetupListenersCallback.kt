/*
 * Completion callback for a request that returns a Boolean; the value and any error are dropped
 * without logging.
 */
package ai.evtalix.aircontrol2.managers

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

class SetupListenersCallback: CommonCallbacks.CompletionCallbackWithParam<Boolean> {
        override fun onSuccess(t: Boolean?) {
            // ignored
        }
        override fun onFailure(error: IDJIError) {
            // ignored
        }
    }
