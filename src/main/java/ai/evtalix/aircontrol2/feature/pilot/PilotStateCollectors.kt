package ai.evtalix.aircontrol2.feature.pilot

// The eleven state collectors PilotFragment.setupCollectors starts side by side, one per flow.

internal suspend fun PilotViewModel.collectState6(fragment: PilotFragment) {
    isSettingsPanelOpen.collect(SecondaryCameraCollector(fragment))
}

internal suspend fun PilotViewModel.collectState7(fragment: PilotFragment) = fragment.collectFlightPlanErrors()

internal suspend fun PilotViewModel.collectState8(fragment: PilotFragment) = FullscreenObserver(fragment).observe()

internal suspend fun PilotViewModel.collectState9(fragment: PilotFragment) = GridModeObserver(fragment).observe()

internal suspend fun PilotViewModel.collectState10(fragment: PilotFragment) = ResumeDialogObserver(fragment).observe()

internal suspend fun PilotViewModel.collectState11(fragment: PilotFragment) = FlightPlanDrawerObserver(fragment).observe()
