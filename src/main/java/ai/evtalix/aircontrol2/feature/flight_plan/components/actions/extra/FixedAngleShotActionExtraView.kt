/*
 * Renders the editable details of a fixed-angle shot waypoint action in Compose: its text, plus
 * gimbal pitch, aircraft yaw and zoom read from intData1, intData2 and intData3, with a chevron
 * that shows or hides one slider for each value. Expansion state lives inside the composable and
 * is also reported to the caller through onExpanded. A slider change does not alter what is shown.
 * Instead it passes action.updateIntData, with one field changed, to onUpdate, so the caller must
 * recompose with the new action for the texts to change.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanConstants
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun FixedAngleShotActionExtraView(
    action: SingleWaypointAction,
    onEditActionText: () -> Unit,
    onExpanded: (Boolean) -> Unit,
    onUpdate: (updatedAction: SingleWaypointAction) -> Unit)
{
    // isExpanded is remembered locally and starts collapsed. It is not taken from the action, so
    // it resets to false whenever this view leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        //Action text.
        ActionTextExtra(
            text = action.textData ?: "",
            onClick = onEditActionText
        )
        FlightPlanMenuDivider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.gimbal_pitch_d_degrees, action.intData1),
                color = colorResource(R.color.white)
            )
            // One chevron drawable serves both states and is only turned: 90 degrees while
            // collapsed, -90 while expanded.
            val rotation = if (isExpanded) -90f else 90f
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = "See More Icon",
                modifier = Modifier
                    .rotate(rotation)
                    .clickable {
                        // The flag flips before the callback, so onExpanded receives the new
                        // state, for example true on the first tap.
                        isExpanded = !isExpanded
                        onExpanded(isExpanded)
                    },
                tint = colorResource(R.color.white)
            )
        }
        // Yaw and zoom are shown side by side below the pitch row whether or not the view is
        // expanded.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                stringResource(R.string.aircraft_yaw_d_degress, action.intData2),
                color = colorResource(R.color.white)
            )
            Text(
                stringResource(R.string.zoom_d_x, action.intData3),
                color = colorResource(R.color.white)
            )
        }

        FlightPlanMenuDivider()

        // The sliders are composed only while expanded, so collapsing removes them from the
        // composition entirely.
        if (isExpanded) {
            // Each slider takes its bounds from a constant range. The end labels are those bounds
            // rounded to the nearest integer, while valueRange passes the range unrounded.
            // initialValue is the action's current value for that field.
            ActionSliderExtra(
                initialValue = action.intData1,
                lowerValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.start.roundToInt().toString(),
                upperValue = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES.endInclusive.roundToInt().toString(),
                valueRange = FlightPlanConstants.MAVIC_3_SERIES_GIMBAL_RANGE_DEGREES,
                onUpdate = { onUpdate(action.updateIntData(intData1 = it)) }
            )
            ActionSliderExtra(
                initialValue = action.intData2,
                lowerValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.start.roundToInt().toString(),
                upperValue = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES.endInclusive.roundToInt().toString(),
                valueRange = FlightPlanConstants.AIRCRAFT_YAW_RANGE_DEGREES,
                onUpdate = { onUpdate(action.updateIntData(intData2 = it)) }
            )
            ActionSliderExtra(
                initialValue = action.intData3,
                lowerValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.start.roundToInt().toString(),
                upperValue = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X.endInclusive.roundToInt().toString(),
                valueRange = FlightPlanConstants.MAVIC_3_SERIES_ZOOM_RANGE_X,
                onUpdate = { onUpdate(action.updateIntData(intData3 = it)) }
            )
        }
    }
}

@PreviewDynamicColors
@Composable
@Preview(showBackground = true, widthDp = 360, heightDp = 180)
private fun ContentPreview() {
    // The preview builds an action from its type alone and passes no-op callbacks, so the chevron
    // still toggles but moving a slider changes nothing on screen.
    FixedAngleShotActionExtraView(
        action = SingleWaypointAction(WaypointActionType.FIXED_ANGLE_SHOT),
        onEditActionText = {},
        onExpanded = {},
        onUpdate = {}
    )
}
