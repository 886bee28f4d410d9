/*
 * Shows a slider with its lower and upper bound labels underneath, next to a small text field, so
 * one waypoint value can be set either way. The caller owns the state: the slider reports through
 * onSliderChange and the field through onTextChange and onDone. The row only displays the values
 * passed back in, so the caller must keep sliderValue and currentTextValue in step.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun WaypointSliderRow(
    currentTextValue: String,
    enabled: Boolean = true,
    lowerValue: String,
    sliderValue: Float,
    upperValue: String,
    valueRange: ClosedFloatingPointRange<Float>,
    onDone: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onTextChange: (String) -> Unit,
) {
    // Disabled rows grey out only these bound labels; enabled is passed on to the slider and the
    // field.
    val textColor = if (enabled) colorResource(id = R.color.white) else Color.DarkGray
    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1f gives the slider column all width left after the 60dp field and 8dp gap.
        Column(modifier = Modifier.weight(1f)) {
            FlightPlanSlider(
                modifier = Modifier,
                currentSliderValue = sliderValue,
                enabled = enabled,
                valueRange = valueRange,
                onSliderChange = onSliderChange,
            )
            // SpaceBetween places lowerValue at the left edge and upperValue at the right, under
            // the slider's ends.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(text = lowerValue, color = textColor)
                Text(text = upperValue, color = textColor)
            }
        }
        FlightPlanTextField(
            value = currentTextValue,
            width = 60.dp,
            height = 35.dp,
            onDone = onDone,
            onValueChange = onTextChange,
            enabled = enabled,
        )
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // The labels are plain strings not derived from valueRange, so callers must keep them
    // matching, as "1" and "33" match 1f..33f here.
    WaypointSliderRow(
        currentTextValue = "2",
        lowerValue = "1",
        sliderValue = 2f,
        upperValue = "33",
        valueRange = 1f..33f,
        onDone = {},
        onSliderChange = {},
        onTextChange = {},
    )
}
