/*
 * Turns DJI remote controller key updates for three custom buttons, the scroll wheel and the
 * five-direction stick into CustomButtonListener callbacks. A coroutine started in init collects
 * droneConnected: it calls setupListeners to attach SDK key listeners when the value is true, and
 * removeListeners to cancel them when it is false. Each SDK key callback maps the reported value
 * to a CustomButton or an Adjustment. The result is passed to every listener held in the listeners
 * list, which registerListener and unregisterListener maintain.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.managers.interfaces.CustomButtonListener
import ai.evtalix.aircontrol2.models.drone.Adjustment
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class DJICustomButtonManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val droneConnected: StateFlow<Boolean>
) {
    companion object {
        private const val TAG = "DJICustomButtonManager"
    }

    /**
     * Listeners are called in the order they were registered. add does not check for duplicates,
     * so a listener registered twice is called twice per event.
     */
    private val listeners = mutableListOf<CustomButtonListener>()

    private val c1Key: DJIKey<Boolean> =
        KeyTools.createKey(RemoteControllerKey.KeyCustomButton1Down)
    private val c2Key: DJIKey<Boolean> =
        KeyTools.createKey(RemoteControllerKey.KeyCustomButton2Down)
    private val c3Key: DJIKey<Boolean> =
        KeyTools.createKey(RemoteControllerKey.KeyCustomButton3Down)

    private val c4Key: DJIKey<Int> = KeyTools.createKey(RemoteControllerKey.KeyScrollWheel)

    private val fiveDKey: DJIKey<FiveDimensionPressedStatus> =
        KeyTools.createKey(RemoteControllerKey.KeyFiveDimensionPressedStatus)

    /**
     * removeListeners cancels the keys in this list. Any key that setupListeners starts listening
     * to must also be listed here, or its listener stays attached after the drone disconnects.
     */
    private val keys = mutableListOf(
        c1Key, c2Key, c3Key, c4Key, fiveDKey,
    )

    init {
        // Key listeners are attached while a drone is connected and removed otherwise
        coroutineScope.launch(Dispatchers.IO) {
            // A StateFlow delivers its current value first and then only changed values. Two true
            // values in a row therefore do not call setupListeners twice.
            droneConnected.collect { connected ->
                if (connected) {
                    setupListeners()
                } else {
                    removeListeners()
                }
            }
        }
    }

    fun registerListener(listener: CustomButtonListener) {
        Log.i(TAG, "registerListener: add listener = " + listener)
        listeners.add(listener)
    }

    fun unregisterListener(listener: CustomButtonListener) {
        listeners.remove(listener)
    }

    @SuppressLint("CheckResult")
    internal fun setupListeners() {
        // The completion callbacks are empty, so a failed listen call goes unreported. Only the
        // value lambda acts, and it fires on a press: a false or null value, as on release, is
        // ignored.
        KeyManager.getInstance().listen(c1Key, object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
            override fun onSuccess(t: Boolean?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }) { _, current ->
            if (current == true) {
                notifyListeners(CustomButton.C1)
            }
        }

        KeyManager.getInstance().listen(c2Key, object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
            override fun onSuccess(t: Boolean?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }) { _, current ->
            if (current == true) {
                notifyListeners(CustomButton.C2)
            }
        }

        KeyManager.getInstance().listen(c3Key, object : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
            override fun onSuccess(t: Boolean?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }) { _, current ->
            if (current == true) {
                notifyListeners(CustomButton.C3)
            }
        }

        KeyManager.getInstance().listen(c4Key, object : CommonCallbacks.CompletionCallbackWithParam<Int> {
            override fun onSuccess(t: Int?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }) { _, current ->
            if (current != null && current != 0) {
                notifySlideListeners(if (current > 0) Adjustment.Increment else Adjustment.Decrement)
            }
        }

        KeyManager.getInstance().listen(fiveDKey, object : CommonCallbacks.CompletionCallbackWithParam<FiveDimensionPressedStatus> {
            override fun onSuccess(t: FiveDimensionPressedStatus?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }) { previous, current ->
            if (current != null) {

                // Each direction flag that is true raises its own event, checked in the order DN,
                // UP, L, R, DPAD_CLICK. A status with both downwards and middlePressed set
                // produces two callbacks.
                if (current.downwards) {
                    notifyListeners(CustomButton.DN)
                }

                if (current.upwards) {
                    notifyListeners(CustomButton.UP)
                }

                if (current.leftwards) {
                    notifyListeners(CustomButton.L)
                }

                if (current.rightwards) {
                    notifyListeners(CustomButton.R)
                }

                if (current.middlePressed) {
                    notifyListeners(CustomButton.DPAD_CLICK)
                }
            }
        }
    }

    internal fun removeListeners() {
        keys.forEach {
            // Each key is cancelled one at a time, using the same KeyManager instance that
            // setupListeners registered it with.
            KeyManager.getInstance().cancelListen(it)
        }
    }


    private fun notifyListeners(type: CustomButton) {
        listeners.forEach { it.onClicked(type) }
    }

    private fun notifySlideListeners(adjustment: Adjustment) {
        listeners.forEach { it.onSlide(adjustment) }
    }

}
