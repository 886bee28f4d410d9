/*
 * Draws two narrow vertical toolbars of icon buttons that float over a flight-plan map: one for
 * area plans with two delete actions, and one for waypoint plans with edit toggle, reverse and
 * delete. Neither keeps any state. The caller passes flags and callbacks, reacts to the clicks,
 * and recomposes with new flags. Both share the same frame: a 40 dp wide white column with rounded
 * corners, icons stacked from the top and light gray dividers between them. A private preview
 * shows the two side by side.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.SwitchLeft
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * This toolbar takes no enabled flags, so both icons respond to every click. Any check for an
 * empty selection or an empty shape has to happen inside onDelete or onDeleteAll.
 */
@Composable
fun AreaFlightPlanMapControlsWidget(
    modifier: Modifier,
    onDelete: () -> Unit,
    onDeleteAll: () -> Unit
) {
    Column(
        modifier = modifier
            .width(40.dp)
            .background(
                color = colorResource(R.color.white),
                shape = defaultRoundedCorner
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because padding comes before clickable in the modifier chain, only the icon inside the 4
        // dp padding ring reacts to touches, not the padding itself.
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = "Delete All Vertices Icon",
            modifier = Modifier
                .padding(4.dp)
                .clickable { onDeleteAll() },
            tint = Color.Black
        )
        HorizontalDivider(
            color = Color.LightGray
        )
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Delete Selected Vertex Icon",
            modifier = Modifier
                .padding(4.dp)
                .clickable { onDelete() },
            tint = Color.Black
        )
    }
}

@Composable
fun FlightPlanMapControlsWidget(
    modifier: Modifier,
    isDeleteEnabled: Boolean,
    isEditEnabled: Boolean,
    isReverseEnabled: Boolean,
    onDelete: () -> Unit,
    onReverse: () -> Unit,
    onToggleEditing: () -> Unit
) {
    Column(
        modifier = modifier
            .width(40.dp)
            .background(
                color = colorResource(R.color.white),
                shape = defaultRoundedCorner
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The look inverts with isEditEnabled: true gives a black lock on white, false a white
        // lock on a black tile. The background comes before padding, so the tile spans the full
        // column width including the padding. Only its top corners are rounded, since it is the
        // first item. The click is not gated, so editing can always be toggled.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = "Toggle Map Editing Icon",
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (isEditEnabled) colorResource(R.color.white) else colorResource(R.color.black),
                    shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
                )
                .padding(4.dp)
                .clickable { onToggleEditing() },
            tint = if (isEditEnabled) colorResource(R.color.black) else colorResource(R.color.white)
        )
        HorizontalDivider(
            color = Color.LightGray
        )
        // clickable(enabled = isReverseEnabled) keeps the icon visible but ignores clicks while
        // the flag is false. The light gray tint is the only visual cue of that state.
        Icon(
            imageVector = Icons.Filled.SwitchLeft,
            contentDescription = "Reverse Waypoint Order Icon",
            modifier = Modifier
                .padding(4.dp)
                .clickable(
                    enabled = isReverseEnabled,
                    onClick = { onReverse() }
                ),
            tint = if (isReverseEnabled) colorResource(R.color.black) else Color.LightGray
        )
        HorizontalDivider(
            color = Color.LightGray
        )
        // Uses the same gating as the reverse icon: with isDeleteEnabled false the icon turns
        // light gray and onDelete is never invoked.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Delete Selected Waypoint",
            modifier = Modifier
                .padding(4.dp)
                .clickable(
                    enabled = isDeleteEnabled,
                    onClick = { onDelete() }
                ),
            tint = if (isDeleteEnabled) colorResource(R.color.black) else Color.LightGray
        )
    }
}

/**
 * Places both toolbars in a top-aligned row 8 dp apart with no-op callbacks. The flag values show
 * the black locked tile and a disabled reverse icon next to an active delete icon.
 */
@Composable
private fun ContentPreview() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        AreaFlightPlanMapControlsWidget(
            modifier = Modifier,
            onDelete = { },
            onDeleteAll = { }
        )
        FlightPlanMapControlsWidget(
            modifier = Modifier,
            isDeleteEnabled = true,
            isEditEnabled = false,
            isReverseEnabled = false,
            onDelete = { },
            onReverse = { },
            onToggleEditing = { }
        )
    }
}
