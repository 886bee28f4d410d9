/*
 * Callable action that sets the view model's showSegmentPickerDialog state to false.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel

class HideSegmentPickerDialog(private val viewModel: PilotViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showSegmentPickerDialog.value = false
    }
}
