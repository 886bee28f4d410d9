/*
 * Shows the main camera overlay only while no drone is connected, updating on every connection
 * change.
 */
package ai.evtalix.aircontrol2.feature.pilot

private suspend fun PilotFragment.collectDroneConnected(): Nothing = viewModel.isDroneConnected
    .collect {
        mainCameraWidget?.displayOverlay(!it)
    }

internal suspend fun PilotViewModel.collectDroneConnected(fragment: PilotFragment) {
    fragment.collectDroneConnected()
}
