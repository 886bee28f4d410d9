// Stands in for DJI MSDK v5's dji.v5.et key extensions (DJIKeyEt in the served jar, an API shell): they read,
// write, listen to and stop listening to a key through KeyManager.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

fun <R> DJIKey<R>.get(): R? = KeyManager.getInstance().getValue(this)

fun <R> DJIKey<R>.get(defaultValue: R): R = KeyManager.getInstance().getValue(this, defaultValue)

fun <P> DJIKey<P>.set(param: P, onSuccess: (() -> Unit)? = null, onFailure: ((IDJIError) -> Unit)? = null) {
    KeyManager.getInstance().setValue(this, param, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() {
            onSuccess?.invoke()
        }

        override fun onFailure(error: IDJIError) {
            onFailure?.invoke(error)
        }
    })
}

fun <R> DJIKey<R>.listen(holder: Any, getOnInit: Boolean = false, onChange: (R?) -> Unit) {
    KeyManager.getInstance().listen(this, holder, getOnInit) { _, newValue -> onChange(newValue) }
}

fun <R> DJIKey<R>.cancelListen(holder: Any) {
    KeyManager.getInstance().cancelListen(this, holder)
}
