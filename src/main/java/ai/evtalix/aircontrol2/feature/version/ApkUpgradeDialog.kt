package ai.evtalix.aircontrol2.feature.version

import ai.evtalix.aircontrol2.MainViewModel
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.DialogUpgradeAppBinding
import ai.evtalix.aircontrol2.services.dialog.DialogServiceBase
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Offers the newer APK that the upgrade service found; MainActivity shows it for the service's
 * dialog event.
 */
class ApkUpgradeDialog : DialogServiceBase() {
    companion object {
        const val TAG = "ApkUpgradeDialog"
    }

    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogUpgradeAppBinding.inflate(layoutInflater, null, false)
        binding.messageText.text = getString(R.string.app_upgrade_message, viewModel.upgradeService.newVersion.value)
        // Nothing is downloaded from here, so there is no progress to show.
        binding.progressIndicator.visibility = View.GONE

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.app_upgrade_title)
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
