/*
 * Passes every physical button event from the view model to the fragment's handler, in the order
 * they arrive.
 */
package ai.evtalix.aircontrol2.feature.pilot

private suspend fun PilotFragment.collectPhysicalButtons(): Nothing = viewModel.physicalButtonEvent.collect {
    handlePhysicalButton(it)
}

internal suspend fun PilotViewModel.collectPhysicalButtons(fragment: PilotFragment) {
    fragment.collectPhysicalButtons()
}
