/*
 * Shows or hides the settings panel and its backdrop together whenever the view model's open flag
 * emits.
 */
package ai.evtalix.aircontrol2.feature.pilot

import android.view.View

internal suspend fun PilotFragment.collectSettingsPanelOpen() {
    viewModel.isSettingsPanelOpen.collect { isOpen ->
        binding.settingsPanelBackdrop.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.settingsPanel.visibility = if (isOpen) View.VISIBLE else View.GONE
    }
}
