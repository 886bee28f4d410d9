/*
 * Builds the box-scoped content for the waypoint actions outline button: a centred, full-width row
 * holding a white add icon and a blue, centred label. The label reads the waypoint's action list
 * each time the lambda composes, so it shows the list's size at that recomposition.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

// Content of the actions outline button: an add icon followed by the action count.
private fun actionGroupOutlineContent(singleWaypoint: SingleFlightPlanWaypoint): @Composable BoxScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center, content = {
            Icon(imageVector = Icons.Filled.Add, contentDescription = "Add Action Icon",
                tint = colorResource(id = R.color.white))
            Text(text =
            if (singleWaypoint.actionList.isEmpty()) {
                // An empty action list shows the fixed no-actions text rather than a count of
                // zero.
                stringResource(id = R.string.no_actions_added)
            } else {
                // Otherwise the list size fills the format resource's argument; for example, three
                // actions pass 3.
                stringResource(R.string.actions_count_d, singleWaypoint.actionList.size)
            }, color = colorResource(id = R.color.blue), textAlign = TextAlign.Center)
        })
}
