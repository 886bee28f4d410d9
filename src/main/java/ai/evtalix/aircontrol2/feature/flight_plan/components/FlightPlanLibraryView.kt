/*
 * Renders the flight plan library from four state flows of FlightPlanLibraryViewModel, recomposing
 * whenever any of them changes. A header row holds the sort toggle and the Select entry. The list
 * below shows one card per plan, keyed by id, plus a check box when edit mode is on. Every user
 * action writes straight back to the view model, either to its flags or through onRowSelected, and
 * the next emission redraws the screen.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.FlightPlanLibraryViewModel
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.pilot.waypoint.FlightPlanCard
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The library list: the plan cards of the pilot drawer, with a sort toggle and, in edit mode, a
 * check box per row for copy and delete. A row tap goes to the view model, which checks the row in
 * edit mode and opens the plan's editor otherwise.
 */
@Composable
fun FlightPlanLibraryView(viewModel: FlightPlanLibraryViewModel) {
    // collectAsState subscribes for as long as this composable stays in composition, and each new
    // value triggers a recomposition.
    val flightPlans = viewModel.flightPlans.collectAsState().value
    val checkedRowMap = viewModel.checkedRowMap.collectAsState().value
    val isDescendingSort = viewModel.isDescendingSort.collectAsState().value
    val isEditMode = viewModel.isEditMode.collectAsState().value

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable { viewModel.isDescendingSort.value = !isDescendingSort }
            ) {
                Icon(
                    imageVector = if (isDescendingSort) Icons.Default.ArrowDownward else Icons.Default.ArrowUpward,
                    contentDescription = "Sort Icon",
                    tint = Color.White
                )
                Text(text = stringResource(id = R.string.library), color = Color.White)
            }
            // Select disappears once edit mode is on. Nothing in this view turns edit mode off
            // again.
            if (!isEditMode) {
                Text(
                    text = stringResource(id = R.string.select),
                    color = Color.White,
                    modifier = Modifier.clickable { viewModel.isEditMode.value = true }
                )
            }
        }

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        ) {
            // Keying rows by id keeps each row's state with its plan when the list is reordered.
            // LazyColumn throws if two plans share an id.
            items(flightPlans, key = { it.id }) { flightPlan: FlightPlanEntity ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isEditMode) {
                        // The == true comparison treats a plan missing from checkedRowMap as
                        // unchecked. The check box and the card both call onRowSelected, so they
                        // toggle the same entry.
                        Checkbox(
                            checked = checkedRowMap[flightPlan.id] == true,
                            onCheckedChange = { viewModel.onRowSelected(flightPlan) }
                        )
                    }
                    // The library has no drone position, so the cards show "--" for the distance.
                    FlightPlanCard(
                        droneLatitude = 0.0,
                        droneLongitude = 0.0,
                        flightPlan = flightPlan,
                        isSelected = checkedRowMap[flightPlan.id] == true,
                        onClick = { viewModel.onRowSelected(flightPlan) }
                    )
                }
            }
        }
    }
}
