package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.arch.DroneManager
import android.content.Context
import android.util.Log
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.v5.et.cancelListen
import dji.v5.et.listen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Turns drone link state into a listen/unlisten cycle on the serial number keys and republishes
 * each reported value as a read-only StateFlow, with null until a value arrives.
 */
class DJISerialNumberManager constructor(
    private val context: Context,
    private val droneConnected: StateFlow<Boolean>,
    ) : DroneManager(context) {

    /**
     * SupervisorJob keeps a failed emit coroutine from cancelling the connection collector or
     * other emits.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _remoteSerialNumber: MutableStateFlow<String?> =
        MutableStateFlow(null)
    val remoteSerialNumber: StateFlow<String?> = _remoteSerialNumber

    private val _droneSerialNumber: MutableStateFlow<String?> =
        MutableStateFlow(null)
    val droneSerialNumber: StateFlow<String?> = _droneSerialNumber

    private val remoteSerialNumberKey: DJIKey<String> = KeyTools.createKey(RemoteControllerKey.KeySerialNumber)
    private val droneSerialNumberKey: DJIKey<String> = KeyTools.createKey(FlightControllerKey.KeySerialNumber)

    init {
        coroutineScope.launch(Dispatchers.IO) {
            // StateFlow collect skips repeated equal values, so a true followed by true does not
            // register the listeners twice; the current value is delivered first, so a false at
            // startup removes listeners that were never added.
            droneConnected.collect { droneIsConnected ->
                if (droneIsConnected) {
                    setupListeners()
                } else {
                    removeListeners()
                }
            }
        }
    }

    private fun setupListeners() {
        // The callback can pass null, which is forwarded as is and clears the published serial
        // number.
        droneSerialNumberKey.listen(this) { dsn: String? ->
            Log.i(TAG, "setupListeners: Drone Serial Number=$dsn")
            coroutineScope.launch(Dispatchers.IO) {
                // StateFlow does not notify collectors again when the same serial number is
                // reported twice.
                _droneSerialNumber.emit(dsn)
            }
        }

        remoteSerialNumberKey.listen(this) { rsn: String? ->
            Log.i(TAG, "setupListeners: Remote Serial Number=$rsn")
            coroutineScope.launch(Dispatchers.IO) {
                _remoteSerialNumber.emit(rsn)
            }
        }
    }

    /**
     * Both keys were registered with this instance as holder, and the same holder is passed here
     * to unregister them.
     */
    private fun removeListeners() {
        droneSerialNumberKey.cancelListen(this)
        remoteSerialNumberKey.cancelListen(this)
    }

    override fun executeAction(action: CustomButtonAction) {
        // this manager handles no custom button actions
    }

    companion object {
        private const val TAG ="DJISerialNumberManager"
    }
}
