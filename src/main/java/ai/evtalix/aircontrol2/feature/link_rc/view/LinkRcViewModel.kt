/*
 * Exposes the remote controller's pairing state, a pairing countdown and the status of a firmware
 * switch as StateFlows, and passes the actual work to djiManager.rcManager. A collector started in
 * init mirrors the manager's pairing flow into rcPairingStatus. It keeps the previous state so
 * that a PAIRING to UNPAIRED step can be published as PAIRED. startRcLinking and stopRcLinking
 * launch the pairing calls on the IO dispatcher. switchFirmware publishes LOADING, then ERROR or
 * NONE after a fixed wait.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.link_rc.model.SwitchRcFirmwareStatus
import ai.evtalix.aircontrol2.managers.DJIManager

import android.app.Application
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.viewModelScope

import dji.sdk.keyvalue.value.remotecontroller.PairingState
import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LinkRcViewModel @Inject constructor(
    application: Application,
    private val djiManager: DJIManager,
) : ObservableViewModel(application) {

    companion object {
        private const val TAG = "LinkRcViewModel"
        private const val INTERVAL: Long = 1000
        const val COUNTDOWN_LENGTH = 60
        private const val SWITCH_FIRMWARE_DELAY = 10000L
    }

    /**
     * Read and written only inside the init collector, so it always holds the state of the
     * previous emission.
     */
    private var previousRcState: PairingState? = null
    private val _countdownValue = MutableStateFlow(COUNTDOWN_LENGTH)
    val countdownValue: StateFlow<Int> = _countdownValue

    private val _rcPairingStatus: MutableStateFlow<PairingState?> = MutableStateFlow(null)
    val rcPairingStatus: StateFlow<PairingState?> = _rcPairingStatus
    private val djiPairState = djiManager.rcManager.rcPairingState
    private val _switchFirmwareStatus = MutableStateFlow(SwitchRcFirmwareStatus.NONE)
    val switchFirmwareStatus: StateFlow<SwitchRcFirmwareStatus> = _switchFirmwareStatus

    init {
        viewModelScope.launch(Dispatchers.IO) {
            djiPairState.collect { state ->
                if (state == PairingState.PAIRED) {
                    _rcPairingStatus.value = state
                } else {
                    // Going from PAIRING straight to UNPAIRED is reported as paired
                    if (previousRcState == PairingState.PAIRING && state == PairingState.UNPAIRED) {
                        _rcPairingStatus.value = PairingState.PAIRED
                    } else {
                        _rcPairingStatus.value = state
                    }
                }
                // Updated after publishing, so each emission is compared with the one before it.
                // The first emission sees null and is published unchanged.
                previousRcState = state
            }
        }
    }

    fun startRcLinking() {
        viewModelScope.launch(Dispatchers.IO) {
            djiManager.rcManager.startPairingProcess()
        }
    }

    fun stopRcLinking() {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "stopRcLinking: Stopped")
            djiManager.rcManager.stopPairing()
        }
    }

    /**
     * Runs for 60 seconds with a tick every second, but nothing in this class starts it.
     */
    val timer = object : CountDownTimer(COUNTDOWN_LENGTH * 1000L, INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,400 ms left shows as 59.
            _countdownValue.value = (millisUntilFinished / 1000).toInt()
        }

        override fun onFinish() {
        }
    }

    fun switchFirmware(rcFirmwareType: RcFirmwareType) {
        viewModelScope.launch {
            _switchFirmwareStatus.emit(SwitchRcFirmwareStatus.LOADING)
            val error = djiManager.rcManager.switchRcFirmware(rcFirmwareType)
            // Any non-null error maps to ERROR. Success returns to NONE rather than to a separate
            // success state.
            val status =
                if (error != null) SwitchRcFirmwareStatus.ERROR
                else SwitchRcFirmwareStatus.NONE

            // The result is only published after a fixed wait
            delay(SWITCH_FIRMWARE_DELAY)
            // Overlapping calls each run in their own coroutine, and each one publishes its own
            // final status.
            _switchFirmwareStatus.emit(status)
        }
    }
}
