package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Waypoint mission overlay of the pilot screen: while the view model asks for it, offers the
 * plan's waylines to pick from and hands the picked set to onExecute.
 */
@Composable
fun WaypointMissionHudView(
    viewModel: PilotViewModel,
    onExecute: (Set<Int>) -> Unit,
) {
    val showSegmentPicker by viewModel.showSegmentPickerDialog.collectAsState()
    val waylineIds by viewModel.availableWaylineIds.collectAsState()
    if (showSegmentPicker) {
        FlightPlanRouteSelector(
            availableWaylineList = waylineIds,
            onDismiss = HideSegmentPickerDialog(viewModel),
            onExecute = onExecute,
        )
    }
}
