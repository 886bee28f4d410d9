/*
 * Extension functions on PilotViewModel, each handing one piece of fragment state to a collector
 * or observer bound to the fragment. They are suspend functions and run inside coroutines.
 */
package ai.evtalix.aircontrol2.feature.pilot

// The eleven state collectors PilotFragment.setupCollectors starts side by side, one per flow.

internal suspend fun PilotViewModel.collectSecondaryCamera(fragment: PilotFragment) {
    // Every emission of isSettingsPanelOpen is passed to the SecondaryCameraCollector.
    isSettingsPanelOpen.collect(SecondaryCameraCollector(fragment))
}

internal suspend fun PilotViewModel.collectFlightPlanErrors(fragment: PilotFragment) = fragment.collectFlightPlanErrors()

internal suspend fun PilotViewModel.observeFullscreen(fragment: PilotFragment) = FullscreenObserver(fragment).observe()

internal suspend fun PilotViewModel.observeGridMode(fragment: PilotFragment) = GridModeObserver(fragment).observe()

internal suspend fun PilotViewModel.observeResumeDialog(fragment: PilotFragment) = ResumeDialogObserver(fragment).observe()

internal suspend fun PilotViewModel.observeFlightPlanDrawer(fragment: PilotFragment) = FlightPlanDrawerObserver(fragment).observe()
