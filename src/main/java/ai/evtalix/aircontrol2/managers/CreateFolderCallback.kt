/*
 * A DJI completion callback whose handlers are both empty, so success and any error are discarded
 * without being reported.
 */
package ai.evtalix.aircontrol2.managers

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

internal class CreateFolderCallback : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
    }

    override fun onFailure(error: IDJIError) {
    }

}
