/*
 * Mirrors the drone's low-battery return-to-home setting into a StateFlow and lets callers change
 * it. A coroutine launched at construction on the IO dispatcher follows droneConnected. It
 * registers a KeyManager listener on connect and cancels it on disconnect. Listener updates
 * overwrite autoRth, with null read as false. setAutoRth writes through KeyManager, suspends until
 * the callback and emits only if the write succeeds.
 */
package ai.evtalix.aircontrol2.managers

import android.content.Context
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DJIBatteryManager(
	private val context: Context,
	private val coroutineScope: CoroutineScope,
	private val droneConnected: StateFlow<Boolean>
) {
	private val autoRthKey: DJIKey<Boolean> = KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHEnabled)
	/**
	 * Listeners are cancelled for every key in this list on disconnect, so any newly listened key
	 * must be added here too.
	 */
	private val keys: MutableList<DJIKey<*>> = mutableListOf(autoRthKey)

	/**
	 * Starts false, so the setting reads as disabled until the first listener update or successful
	 * write.
	 */
	private val _autoRth: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val autoRth: StateFlow<Boolean> = _autoRth

	init {
		observeDroneConnection()
	}

	private fun observeDroneConnection() {
		coroutineScope.launch(Dispatchers.IO) {
			droneConnected.collect {
				if (it) {
					setupListeners()
				} else {
					removeListeners()
				}
			}
		}
	}

	suspend fun setAutoRth(enabled: Boolean) {
		// A rejected write returns early and leaves autoRth at its last value.
		val b = updateDjiSmartReturn(enabled) ?: return
		_autoRth.emit(b)
	}

	private fun setupListeners() {
		KeyManager.getInstance().listen(
			autoRthKey,
			object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
				override fun onSuccess(result: Boolean?) {
				}

				override fun onFailure(error: IDJIError) {
				}
			},
			{oldValue, newValue ->
				_autoRth.value = newValue ?: false
			}
		)
	}

	private fun removeListeners() {
		keys.forEach {
			KeyManager.getInstance().cancelListen(it)
		}
	}

	// Resumes with the requested value on success, or null if the drone rejected it
	private suspend fun updateDjiSmartReturn(enabled: Boolean): Boolean? = suspendCancellableCoroutine { cont ->
		KeyManager.getInstance().setValue(autoRthKey, enabled, object : CommonCallbacks.CompletionCallback {
			override fun onSuccess() {
				// Checking isActive keeps a cancelled continuation from being resumed.
				if(cont.isActive) cont.resume(enabled)
			}

			override fun onFailure(error: IDJIError) {
				if(cont.isActive) cont.resume(null)
			}
		})
	}

	companion object {
		private const val TAG = "DJIBatteryManager"
	}
}
