/*
 * Shows a modal dialog where the pilot picks which wayline ids to run, then confirms with a button
 * that reports the chosen set. The selection lives in one remembered state. Each grid tile reads
 * that state to pick its colors and writes a new set when clicked, which recomposes the tiles and
 * the button count. onExecute receives the selection, and onDismiss fires only from the dialog's
 * own dismiss request.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * remember has no key, so if a different list arrives on recomposition, the selection keeps the
 * set built from the first list. Duplicate ids collapse in toSet, and tiles that share an id
 * toggle together.
 */
@Composable
fun FlightPlanRouteSelector(
    availableWaylineList: List<Int>, // The list of all available waylines
    onDismiss: () -> Unit,
    onExecute: (Set<Int>) -> Unit
) {
    // Selection starts with every list element selected, and the tiles below toggle those same
    // list values.
    var selectedRouteSet by remember { mutableStateOf(availableWaylineList.toSet()) }

    // The dialog has no dismiss button, and tapping execute does not close it, so the caller must
    // hide the dialog itself.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onExecute(selectedRouteSet) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Text(
                    text =stringResource(R.string.execute_d_flight_route, selectedRouteSet.size),
                    color = colorResource(R.color.blue)
                )
            }
        },
        text = {
            Column {
                Text(stringResource(R.string.select_flight_route_execute))
                LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                    // Each tile sits at position i and toggles the route id stored at that
                    // position, so a list like [5, 7] produces tiles holding 5 and 7.
                    items(availableWaylineList.size) { i ->
                        val routeId = availableWaylineList[i]
                        // Padding comes before clickable, so the 8dp gap around each tile is not
                        // part of its click area.
                        Box(modifier = Modifier
                            .padding(8.dp)
                            .clickable {
                                val set = selectedRouteSet.toMutableSet()
                                if (selectedRouteSet.contains(routeId)) {
                                    // This keeps at least one route selected: with only {4} left,
                                    // tapping the tile for 4 returns without changing state.
                                    if (selectedRouteSet.size == 1)
                                        return@clickable // Cannot remove last element
                                    set.remove(routeId)
                                } else {
                                    set.add(routeId)
                                }
                                // Assigning a new set instead of mutating the old one triggers
                                // recomposition. Until the first tap the set keeps list order;
                                // after that it is sorted ascending, so [3, 1, 2] becomes 1, 2, 3.
                                selectedRouteSet = set.toSortedSet()
                            }
                            .aspectRatio(1f)
                            .border(
                                1.dp,
                                colorResource(R.color.blue),
                                defaultRoundedCorner
                            )
                            .background(
                                if (selectedRouteSet.contains(routeId))
                                    colorResource(R.color.blue)
                                else
                                    Color.White,
                                defaultRoundedCorner
                            ),
                            contentAlignment = Alignment.Center) {
                            // The label is the 1-based tile position, not the route id, so for [5,
                            // 7] the tiles read 1 and 2.
                            Text((i+1).toString(),
                                color = if (selectedRouteSet.contains(routeId))
                                    Color.White
                                else
                                    colorResource(R.color.blue))
                        }
                    }
                }
            }
        })
}

/**
 * Previews five ids, 0 to 4, all selected and labeled 1 to 5.
 */
@Preview
@Composable
private fun ContentPreview() {
    FlightPlanRouteSelector(
        availableWaylineList = listOf(0,1,2,3,4),
        onDismiss = {  },
        onExecute = {  }
    )
}
