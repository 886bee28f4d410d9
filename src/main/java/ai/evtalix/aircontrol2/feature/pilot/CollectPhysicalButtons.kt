package ai.evtalix.aircontrol2.feature.pilot

private suspend fun PilotFragment.collectPhysicalButtons() = viewModel.physicalButtonEvent.collect {
    handlePhysicalButton(it)
}
