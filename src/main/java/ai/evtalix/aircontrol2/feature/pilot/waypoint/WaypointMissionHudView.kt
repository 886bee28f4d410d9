/*
 * Compose overlay for running a waypoint flight plan from the pilot screen. WaypointMissionHudView
 * collects the view model's flight plan flows and passes plain values and lambdas to ContentView,
 * which lets the preview render ContentView without a view model. Taps go straight back to view
 * model calls, except onExecute and onEdit, which come from the caller. ContentView keeps one
 * piece of local state, whether the stop and edit row is shown; everything else arrives as
 * parameters.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel
import ai.evtalix.aircontrol2.models.flight_plan.progress.FlightPlanExecutionState
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Route
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Waypoint mission overlay of the pilot screen: opens and closes the flight plan library, uploads
 * the plan chosen there, starts, pauses and resumes it, and in its expanded panel stops or edits it;
 * shows its state and progress. While the view model asks for it, offers the plan's waylines to
 * pick from and hands the picked set to onExecute.
 */
@Composable
fun WaypointMissionHudView(
    viewModel: PilotViewModel,
    onExecute: (Set<Int>) -> Unit,
    onEdit: () -> Unit,
) {
    // Each collectAsState subscribes while this composable is in composition. A new value from any
    // of these flows recomposes it.
    val showSegmentPicker by viewModel.showSegmentPickerDialog.collectAsState()
    val waylineIds by viewModel.availableWaylineIds.collectAsState()
    val isDrawerOpen by viewModel.isFlightPlanDrawerOpen.collectAsState()
    val selectedFlightPlan by viewModel.selectedFlightPlan.collectAsState()
    val hasUploaded by viewModel.hasUploadedFlightPlan.collectAsState()
    val state by viewModel.flightPlanExecutionState.collectAsState()
    val progress by viewModel.flightPlanExecutionProgress.collectAsState()

    // onToggleDrawer writes the negation of isDrawerOpen as read at this composition, not a fresh
    // read of the flow.
    ContentView(
        isDrawerOpen = isDrawerOpen,
        flightPlanName = selectedFlightPlan?.missionName,
        hasUploaded = hasUploaded,
        state = state,
        progress = progress,
        onToggleDrawer = { viewModel.isFlightPlanDrawerOpen.value = !isDrawerOpen },
        onUpload = { viewModel.uploadFlightPlan() },
        onStartPauseResume = { viewModel.togglePauseResumeFlightPlan() },
        onStop = { viewModel.stopFlightPlan() },
        onEdit = onEdit,
    )
    // The picker is composed only while showSegmentPickerDialog is true. Its dismiss goes to
    // HideSegmentPickerDialog, and the picked wayline set goes to onExecute.
    if (showSegmentPicker) {
        FlightPlanRouteSelector(
            availableWaylineList = waylineIds,
            onDismiss = HideSegmentPickerDialog(viewModel),
            onExecute = onExecute,
        )
    }
}

@Composable
private fun ContentView(
    isDrawerOpen: Boolean,
    flightPlanName: String?,
    hasUploaded: Boolean,
    state: FlightPlanExecutionState,
    progress: Int,
    onToggleDrawer: () -> Unit,
    onUpload: () -> Unit,
    onStartPauseResume: () -> Unit,
    onStop: () -> Unit,
    onEdit: () -> Unit,
) {
    // remember, not rememberSaveable: the expanded state is lost when ContentView leaves
    // composition or the activity is recreated.
    val isVerticallyExpanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.background(
            colorResource(id = ai.evtalix.aircontrol.R.color.uxsdk_fpv_popover_content_background_color),
            defaultRoundedCorner
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onToggleDrawer) {
                // CloseLibraryDrawerIcon shows while the drawer is open, and the Route icon while
                // it is closed.
                if (isDrawerOpen) CloseLibraryDrawerIcon()
                else Icon(Icons.Default.Route, "Open Library Drawer Icon", tint = Color.White)
            }
            // Until a plan is chosen in the library, the library is all there is to offer.
            if (flightPlanName != null) {
                // weight with fill = false lets a long name shrink and end in an ellipsis without
                // pushing the buttons out, yet never take more width than the text needs.
                Text(text = flightPlanName, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false).padding(end = 8.dp))
                if (hasUploaded) {
                    // The label is the state's string followed by the progress; progress 40 shows
                    // as that string plus " 40%".
                    Text(text = "${stringResource(state.labelId)} $progress%", color = Color.LightGray)
                    // READY starts the plan (through the route picker or the resume dialog where
                    // the view model asks for them), EXECUTING pauses it and PAUSED resumes it.
                    IconButton(onClick = onStartPauseResume) {
                        // Only EXECUTING shows the pause icon; every other state shows play.
                        if (state == FlightPlanExecutionState.EXECUTING) Icon(Icons.Default.Pause, "Pause Flight Plan Icon", tint = Color.White)
                        else Icon(Icons.Default.PlayArrow, "Start Flight Plan Icon", tint = Color.White)
                    }
                } else {
                    // Before upload, this button takes the place of the state label and the play
                    // button.
                    IconButton(onClick = onUpload) {
                        Icon(Icons.Default.Upload, "Upload Flight Plan Icon", tint = Color.White)
                    }
                }
                IconButton(onClick = { isVerticallyExpanded.value = !isVerticallyExpanded.value }) {
                    Icon(
                        if (isVerticallyExpanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                        "Flight Plan Menu Icon",
                        tint = Color.White
                    )
                }
            }
        }
        // This row depends only on isVerticallyExpanded, so it stays visible if flightPlanName
        // turns null while expanded.
        if (isVerticallyExpanded.value) {
            // CollapseAndStop and CollapseAndEdit each receive the caller's callback together with
            // the expanded state.
            IconButton(onClick = CollapseAndStop(onStop, isVerticallyExpanded)) {
                Icon(Icons.Default.Stop, "Stop Flight Plan Icon", tint = Color.White)
            }
            IconButton(onClick = CollapseAndEdit(onEdit, isVerticallyExpanded)) {
                Icon(Icons.Default.Edit, "Edit Flight Plan Icon", tint = Color.White)
            }
        }
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // The sample values take the uploaded EXECUTING branch, so the preview shows the name, the
    // label with 40% and the pause icon. Every callback is a NoOpAction.
    ContentView(
        isDrawerOpen = false,
        flightPlanName = "Flight Plan",
        hasUploaded = true,
        state = FlightPlanExecutionState.EXECUTING,
        progress = 40,
        onToggleDrawer = NoOpAction(),
        onUpload = NoOpAction(),
        onStartPauseResume = NoOpAction(),
        onStop = NoOpAction(),
        onEdit = NoOpAction(),
    )
}
