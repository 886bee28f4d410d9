/*
 * Turns custom button actions into pitch commands for a DJI aircraft's gimbal, using the DJI SDK
 * KeyManager. At construction, a collector watches the connection StateFlow and registers an
 * attitude listener whenever the flow reports true. executeAction launches each request on the IO
 * dispatcher, picks a pitch target and logs the resulting DroneError, or null on success. The
 * SDK's callback-based value reads and actions are wrapped as suspend functions that resume once.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.arch.DroneManager
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.LogHelper

import android.content.Context
import android.util.Log

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.Attitude
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class DJIGimbalManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val droneConnected: StateFlow<Boolean>
) : DroneManager(context){

    companion object {
        private const val TAG: String = "DJIGimbalManager"
    }

    /**
     * Created once and shared by the attitude listener and the one-shot read in getGimbalAttitude.
     */
    private val gimbalAttitudeKey: DJIKey<Attitude> =
        KeyTools.createKey(GimbalKey.KeyGimbalAttitude)

    /**
     * A StateFlow emits its current value first, so an aircraft that is already connected gets
     * listeners immediately; the collection only ends when coroutineScope is cancelled.
     */
    init {
        coroutineScope.launch(Dispatchers.IO) {
            droneConnected
                .collect {
                    if (it) {
                        setupListeners()
                    } else {
                        removeListeners()
                    }
                }
        }
    }

    internal fun setupListeners() {
        // Only the trailing lambda handles attitude updates, and it just logs each value.
        KeyManager.getInstance().listen(
            gimbalAttitudeKey,
            object : CommonCallbacks.CompletionCallbackWithParam<Attitude> {
                override fun onSuccess(attitude: Attitude?) {

                }

                override fun onFailure(e: IDJIError) {
                }
            }
        ) { _, it ->
            Log.i(TAG, "setupListeners: attitude=$it")
        }
    }

    internal fun removeListeners() {
    }

    /**
     * Actions other than the three gimbal ones yield null, so they are still logged as having no
     * error.
     */
    override fun executeAction(action: CustomButtonAction) {
        coroutineScope.launch(Dispatchers.IO) {
            val e = when (action) {
                CustomButtonAction.GimbalRecenter -> gimbalRecenter()
                CustomButtonAction.GimbalDown -> gimbalDown()
                CustomButtonAction.GimbalRecenterDown -> gimbalRecenterDown()
                else -> null
            }
            LogHelper.logAction(action, e)
        }
    }

    suspend fun gimbalRecenter(): DroneError? {
        return adjustGimbalPitch(0.0)
    }

    suspend fun gimbalDown(): DroneError? {
        return adjustGimbalPitch(-90.0)
    }

    suspend fun gimbalRecenterDown(): DroneError? {
        // A failed read resumes with null, so it ends up here as the gimbal_attitude_error result.
        val attitude = getGimbalAttitude() ?: return getDroneError(R.string.gimbal_attitude_error)

        // Throws if the returned attitude has no pitch.
        val pitch = attitude.pitch!!

        // Acts as a toggle with a ±2 degree tolerance: pitch 1 goes to -90, pitch -89 goes to 0,
        // pitch 30 goes to 0, and pitch -45 (or any value from just below -2 to just above -88)
        // goes to -90.
        val targetPitch = when {
            pitch <= 2 && pitch >= -2 -> -90.0
            pitch <= -88 && pitch >= -92 -> 0.0
            pitch > 0 -> 0.0
            else -> -90.0
        }

        return adjustGimbalPitch(targetPitch)
    }

    /**
     * Only the pitch varies between callers; yaw and roll are sent as 0.0 in the same request.
     */
    private suspend fun adjustGimbalPitch(pitch: Double): DroneError? {
        val gimbalAngleRotation = GimbalAngleRotation()
        gimbalAngleRotation.pitch = pitch
        gimbalAngleRotation.yaw = 0.0
        gimbalAngleRotation.roll = 0.0

        return setGimbalAngleRotation(gimbalAngleRotation)
    }

    private suspend fun setGimbalAngleRotation(gimbalAngleRotation: GimbalAngleRotation): DroneError? {
        // The isActive checks stop a callback that arrives after cancellation from resuming the
        // coroutine.
        return suspendCancellableCoroutine { continuation ->
            val gimbalKey: DJIKey.ActionKey<GimbalAngleRotation, EmptyMsg> = KeyTools.createKey(GimbalKey.KeyRotateByAngle)

            KeyManager.getInstance().performAction(
                gimbalKey,
                gimbalAngleRotation,
                object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg?> {
                    override fun onSuccess(result: EmptyMsg?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) {
                            continuation.resume(DroneError(error.errorCode()))
                        }
                    }
                })
        }
    }

    /**
     * A failure and a null value both come back as null, so callers cannot tell them apart.
     */
    private suspend fun getGimbalAttitude(): Attitude? {
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().getValue(
                gimbalAttitudeKey,
                object : CommonCallbacks.CompletionCallbackWithParam<Attitude?> {
                    override fun onSuccess(attitude: Attitude?) {
                        if (continuation.isActive) {
                            continuation.resume(attitude)
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })
        }
    }
}
