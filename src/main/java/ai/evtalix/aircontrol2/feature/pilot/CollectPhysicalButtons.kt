package ai.evtalix.aircontrol2.feature.pilot

private suspend fun PilotFragment.collectPhysicalButtons(): Nothing = viewModel.physicalButtonEvent.collect {
    handlePhysicalButton(it)
}

internal suspend fun PilotViewModel.collectState5(fragment: PilotFragment) {
    fragment.collectPhysicalButtons()
}
