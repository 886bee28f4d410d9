/*
 * Shows a dialog while the view model pairs the remote controller. onCreateDialog builds the
 * dialog, then starts linking and the timer. Each resume combines the pairing state with the
 * countdown and rewrites the message. The timer is cancelled once the state is PAIRED or when the
 * fragment is destroyed.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.value.remotecontroller.PairingState

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect

/**
 * Puts the remote controller into pairing for [LinkRcViewModel.COUNTDOWN_LENGTH] seconds and shows
 * the time left and what the remote controller reports. Cancel stops the pairing.
 */
@AndroidEntryPoint
class LinkRcDialog : Hilt_LinkRcDialog() {

    companion object {
        const val TAG = "LinkRcDialog"
    }

    private val viewModel: LinkRcViewModel by viewModels()
    /**
     * DialogFragment runs onCreateDialog before onResume, so this is set by the time the collector
     * uses it.
     */
    private lateinit var dialog: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.link_rc))
            .setMessage(pairingMessage(null, LinkRcViewModel.COUNTDOWN_LENGTH))
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                viewModel.stopRcLinking()
            }
            .create()

        viewModel.startRcLinking()
        viewModel.timer.start()
        return dialog
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchUntilPaused(this) {
            // combine emits once both flows have a value, then on each change of either; collect()
            // takes no action because the message update lives in the transform.
            viewModel.rcPairingStatus.combine(viewModel.countdownValue) { status, seconds ->
                dialog.setMessage(pairingMessage(status, seconds))
                // Pairing stops the countdown; the message has already switched to the linked
                // text.
                if (status == PairingState.PAIRED) {
                    viewModel.timer.cancel()
                }
            }.collect()
        }
    }

    override fun onDestroy() {
        // The Cancel button only stops linking, so the timer is also cancelled here.
        viewModel.timer.cancel()
        super.onDestroy()
    }

    private fun pairingMessage(status: PairingState?, seconds: Int): String =
        when (status) {
            // seconds is unused for PAIRED; with a null status and seconds 12, the else branch
            // formats link_rc_linking with 12.
            PairingState.PAIRED -> getString(R.string.link_rc_linked)
            else -> getString(R.string.link_rc_linking, seconds)
        }
}
