/*
 * Wraps the DJI remote-controller keys in suspend functions and state flows for pairing, firmware
 * switching and control mode. The constructor watches the supplied connection flow, and each true
 * value registers key listeners that copy pairing state and RC type into the public flows. Each
 * suspend function turns one KeyManager callback into a return value: null or an error, a Boolean,
 * or a value that is null on failure. Pairing runs as a retry loop in a background job on the
 * class's own scope, and stopPairing cancels that job, which also cancels any caller still waiting
 * in startPairingProcess.
 */
package ai.evtalix.aircontrol2.managers

import android.util.Log
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus
import com.github.michaelbull.retry.retry
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.remotecontroller.ControlMode
import dji.sdk.keyvalue.value.remotecontroller.PairingState
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareInfo
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DJIRcManager(isRcConnected: StateFlow<Boolean>) {
    private val switchFirmwareKey = RemoteControllerKey.KeySwitchRcFirmware.create()
    private val requestPairingKey = RemoteControllerKey.KeyRequestPairing.create()
    private val stopPairingKey = RemoteControllerKey.KeyStopPairing.create()
    private val controlModeKey = RemoteControllerKey.KeyControlMode.create()
    private val pairingStatusKey = RemoteControllerKey.KeyPairingStatus.create()
    private val rcComponentKey = RemoteControllerKey.KeyRemoteControllerType.create()

    /**
     * A SupervisorJob keeps a failed pairing job from cancelling its siblings, such as the
     * collector of the connection flow.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the running retry loop so that a new pairing request or stopPairing can cancel it;
     * null until the first request.
     */
    private var pairingJob: kotlinx.coroutines.Job? = null

    /**
     * Stays null until the first listener callback after the RC reports connected.
     */
    private val _rcComponent = MutableStateFlow<RemoteControllerType?>(null)
    val rcComponent: StateFlow<RemoteControllerType?> = _rcComponent

    private val _rcFirmware = MutableStateFlow<RcFirmwareInfo?>(null)
    val rcFirmware: StateFlow<RcFirmwareInfo?> = _rcFirmware

    private val _rcPairingState = MutableStateFlow<PairingState?>(null)
    val rcPairingState: StateFlow<PairingState?> = _rcPairingState

    init {
        coroutineScope.launch {
            launch {
                // This collector runs for the life of the scope, so listeners are registered again
                // on every true emission, including each reconnect.
                isRcConnected.collect { connected ->
                    if (connected) {
                        setupRcListeners()
                    }
                }
            }
        }
    }

    private fun setupRcListeners() {
        pairingStatusKey.listen(this) { state ->
            _rcPairingState.value = state
        }

        rcComponentKey.listen(this) { rcType ->
            _rcComponent.value = rcType
        }
    }

    /**
     * Returns null both when the key has no value and when the read fails; only the failure is
     * logged.
     */
    suspend fun getControlMode(): ControlMode? = suspendCancellableCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(RemoteControllerKey.KeyControlMode),
            object : CommonCallbacks.CompletionCallbackWithParam<ControlMode> {
                override fun onSuccess(controlMode: ControlMode?) {
                    continuation.resume(controlMode)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d("DJIRcManager", "onFailure: getControlMode error: $error")
                    continuation.resume(null)
                }
            }
        )
    }


    /**
     * Creates and starts the pairing process. If the process fails for whatever reason, then
     * the function will try again up to 3 times with a delay of 2000ms between each that.
     */
    suspend fun startPairingProcess(): IDJIError? {
        return requestPairing()
    }

    /**
     * Sends request to the RC to switch firmware based on the aircraft and/or payload.
     */
    suspend fun switchRcFirmware(rcFirmwareType: RcFirmwareType): IDJIError? {
        // The result is null on success and the SDK error on failure, so callers test for null to
        // detect success.
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().performAction(
                switchFirmwareKey,
                rcFirmwareType,
                object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(emptyMsg: EmptyMsg?) {
                        Log.d(TAG, "switchRcFirmware - onSuccess: Switched Firmware: $rcFirmwareType")
                        continuation.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        Log.d(TAG, "switchRcFirmware - onFailure: Switched Firmware: $rcFirmwareType")
                        continuation.resume(error)
                    }

                }
            )
        }
    }

    /**
     * Sends request to the RC to be paired with! If the process fails then it tries up to 3
     * timers before officially failing the process.
     */
    private suspend fun requestPairing(): IDJIError? {
        // The caller stays suspended while a separate job runs the retry loop, and that job
        // resumes the caller's continuation. Cancelling the previous job first means a second
        // request cancels the first caller instead of leaving two loops running.
        return suspendCancellableCoroutine { continuation ->
            pairingJob?.cancel()
            pairingJob = coroutineScope.launch {
                var latestError: IDJIError? = null
                try {
                    // Three attempts in total, with a 2000 ms wait between them. Three failures
                    // therefore add about 4000 ms of waiting before the caller gets the last
                    // error.
                    retry(
                        limitAttempts(PAIR_RETRY_LIMIT) + constantDelay(PAIR_RETRY_DELAY)
                    ) {
                        // Each attempt waits for one performAction callback before deciding
                        // whether to retry.
                        val error = performPairRequest()
                        if (error != null) {
                            // The thrown Exception carries only text, so the SDK error is kept
                            // here for the catch block to return.
                            latestError = error
                            throw Exception("Pairing request failed, attempting to retry.")
                        }
                        // The caller may already have been cancelled, and resuming a cancelled
                        // continuation must be skipped.
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                } catch (e: Exception) {
                    // The catch also sees the CancellationException from pairingJob being
                    // cancelled; a caller that is still suspended is then cancelled as well.
                    if (e is CancellationException) {
                        continuation.cancel(e)
                        throw e
                    }
                    // This is reached only after every attempt has failed, because retry rethrows
                    // the last exception once the attempt limit is hit.
                    Log.d(TAG, "requestPairing: Failed $PAIR_RETRY_LIMIT attempts to pair.")
                    if(continuation.isActive){
                        continuation.resume(latestError)
                    }
                }
            }
        }
    }

    /**
     * Calls the request for pairing. Returns IDJIError if failed, or null if success.
     */
    private suspend fun performPairRequest(): IDJIError? {
        // Both callbacks check isActive, so a caller cancelled during the request is not resumed.
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().performAction(
                requestPairingKey,
                object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(emptyMsg: EmptyMsg?) {
                        Log.d(TAG, "requestPairing - onSuccess: Request Success")
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        Log.d(TAG, "requestPairing - onFailure: Request Error: ${error.errorCode()}")
                        if (continuation.isActive) {
                            continuation.resume(error)
                        }
                    }
                }
            )
        }
    }

    /**
     * Stops the pairing process regardless where in the flow we are.
     */
    suspend fun stopPairing(): IDJIError? {
        // The stop action is sent first, and the pairing job is then cancelled without waiting for
        // its callback.
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().performAction(
                stopPairingKey,
                object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(emptyMsg: EmptyMsg?) {
                        Log.d(TAG, "requestPairing - stopPairing: Stop Success")
                        continuation.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        Log.d(TAG, "requestPairing - stopPairing: Stop Error")
                        continuation.resume(error)
                    }
                }
            )
            // A caller suspended in startPairingProcess is cancelled here rather than resumed with
            // an error.
            pairingJob?.cancel()
        }
    }

    // Firmwares the connected RC can switch to; empty unless it is a DJI RC Plus
    fun getCompatibleRcFirmwares(): List<RcFirmwareType> {
        // Reads the RC type on each call instead of using the rcComponent flow, so the result does
        // not depend on the listeners having fired.
        val rcType: RemoteControllerType? =
            KeyTools.createKey(RemoteControllerKey.KeyRemoteControllerType).get()

        // A null type or any model other than DJI_RC_PLUS gives an empty list.
        return if (rcType == RemoteControllerType.DJI_RC_PLUS) {
            listOf(
                RcFirmwareType.M300_RTK,
                RcFirmwareType.M350_RTK,
                RcFirmwareType.M30_SERIES,
            )
        } else {
            listOf()
        }
    }

    /**
     * Returns only the current firmware type, and null when the read fails or no info is returned.
     */
    suspend fun getCurrentFirmware(): RcFirmwareType? {
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().getValue(
                KeyTools.createKey(RemoteControllerKey.KeyRcFirmwareInfo),
                object : CommonCallbacks.CompletionCallbackWithParam<RcFirmwareInfo> {
                    override fun onSuccess(firmware: RcFirmwareInfo?) {
                        continuation.resume(firmware?.curFirmwareType)
                    }

                    override fun onFailure(error: IDJIError) {
                        continuation.resume(null)
                    }

                }
            )
        }
    }

    /**
     * True on success and false on any failure; the SDK error is dropped.
     */
    suspend fun setControlMode(mode: ControlMode): Boolean {
        return suspendCancellableCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                controlModeKey,
                mode,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        continuation.resume(true)
                    }

                    override fun onFailure(error: IDJIError) {
                        continuation.resume(false)
                    }
                }
            )
        }
    }

    companion object {
        private const val TAG = "DJIRcManager"

        /**
         * Total number of pairing attempts, including the first.
         */
        const val PAIR_RETRY_LIMIT = 3
        /**
         * Wait in milliseconds between pairing attempts, passed to constantDelay.
         */
        const val PAIR_RETRY_DELAY = 2000L
    }

}
