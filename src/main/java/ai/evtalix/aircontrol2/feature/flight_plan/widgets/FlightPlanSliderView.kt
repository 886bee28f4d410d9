/*
 * Compose widgets for editing one numeric flight-plan value with a slider, step buttons and a text
 * field. The caller holds the value: each widget only draws what it is given and reports input
 * through onSliderChange, onTextChange and onDone, so nothing moves unless the caller passes the
 * new value back in. The two public LabeledSliderButtonRow overloads turn Int or Double values and
 * ranges into Floats and hand them to BaseLabeledSliderView. That view puts a title and range
 * label above FlightPlanSliderButtonRow, which places FlightPlanSlider between a decrement button
 * and an increment button.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ai.evtalix.aircontrol2.R

/**
 * Int entry point: the value and the range ends become Floats, e.g. -45 in -80..-40 becomes -45f
 * in -80f..-40f. The slider still reports unrounded Floats such as -44.6f to onSliderChange, so
 * any rounding back to Int is up to the caller.
 */
@Composable
fun LabeledSliderButtonRow(
    currentSliderValue: Int,
    currentTextValue: String,
    rangeLabel: String,
    titleLabel: String,
    valueRange: IntRange,
    onDone: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onTextChange: (String) -> Unit
) {
    BaseLabeledSliderView(
        currentSliderValue = currentSliderValue.toFloat(),
        currentTextValue = currentTextValue,
        rangeLabel = rangeLabel,
        titleLabel = titleLabel,
        valueRange = valueRange.first.toFloat()..valueRange.last.toFloat(),
        onDone = onDone,
        onSliderChange = onSliderChange,
        onTextChange = onTextChange
    )
}

/**
 * Double entry point: the value and the range ends are narrowed to Float, so digits beyond Float
 * precision are dropped before display. Changes come back as Float through onSliderChange, not as
 * Double.
 */
@Composable
fun LabeledSliderButtonRow(
    currentSliderValue: Double,
    currentTextValue: String,
    rangeLabel: String,
    titleLabel: String,
    valueRange: ClosedFloatingPointRange<Double>,
    onDone: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onTextChange: (String) -> Unit
) {
    BaseLabeledSliderView(
        currentSliderValue = currentSliderValue.toFloat(),
        currentTextValue = currentTextValue,
        rangeLabel = rangeLabel,
        titleLabel = titleLabel,
        valueRange = valueRange.start.toFloat()..valueRange.endInclusive.toFloat(),
        onDone = onDone,
        onSliderChange = onSliderChange,
        onTextChange = onTextChange
    )
}

/**
 * Holds no state of its own: it reads the current value on each recomposition, and every drag,
 * step click or typed character goes out through the callbacks instead of changing anything here.
 */
@Composable
fun FlightPlanSliderButtonRow(
    currentSliderValue: Float,
    currentTextValue: String,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    onDone: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onTextChange: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val decrementButtonColors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContentColor = Color.DarkGray
        )
        // Keyed on both the value and the callback, so the click lambda is rebuilt whenever either
        // changes; without the value as a key a click would step from an old value. A click
        // reports one unit down, e.g. 12.5f becomes 11.5f, through the same onSliderChange that a
        // drag uses.
        val leftSliderDecrementHandler = remember(onSliderChange, currentSliderValue) {
            return@remember { onSliderChange(currentSliderValue - 1) }
        }
        Button(
            enabled = enabled, onClick = leftSliderDecrementHandler, colors = decrementButtonColors
        ) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
        // weight(1f) gives the slider whatever width the two buttons and the text field leave
        // over.
        FlightPlanSlider(
            modifier = Modifier.weight(1f), currentSliderValue = currentSliderValue, enabled = enabled,
            valueRange = valueRange, onSliderChange = onSliderChange
        )
        val incrementButtonColors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContentColor = Color.DarkGray
        )
        // Keyed the same way as the decrement handler; a click reports one unit up, e.g. -45f
        // becomes -44f.
        val rightSliderIncrementHandler = remember(onSliderChange, currentSliderValue) {
            return@remember { onSliderChange(currentSliderValue + 1) }
        }
        Button(
            enabled = enabled, onClick = rightSliderIncrementHandler, colors = incrementButtonColors
        ) { Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null) }

        // This field, the step buttons and the slider all honour enabled, so disabling the row
        // also stops the slider being dragged.
        FlightPlanTextField(
            enabled = enabled, onDone = onDone, onValueChange = onTextChange,
            value = currentTextValue, height = 60.dp, width = 35.dp
        )
    }
}

/**
 * Material3 Slider with no steps, so onValueChange fires with continuous Floats inside valueRange
 * during a drag, while the thumb always sits at currentSliderValue as passed in.
 */
@Composable
fun FlightPlanSlider(
    modifier: Modifier,
    currentSliderValue: Float,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    onSliderChange: (Float) -> Unit
) {
    Slider(
        modifier = modifier,
        value = currentSliderValue,
        enabled = enabled,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = colorResource(id = R.color.white), activeTrackColor = colorResource(id = R.color.white),
            inactiveTrackColor = Color.Gray, disabledThumbColor = Color.LightGray,
            disabledActiveTrackColor = Color.LightGray, disabledInactiveTrackColor = Color.DarkGray
        ),
        onValueChange = onSliderChange
    )
}

/**
 * Shared body of both public overloads. It passes no enabled flag, so the row below it keeps
 * FlightPlanSliderButtonRow's default of true.
 */
@Composable
private fun BaseLabeledSliderView(
    currentSliderValue: Float,
    currentTextValue: String,
    rangeLabel: String,
    titleLabel: String,
    valueRange: ClosedFloatingPointRange<Float>,
    onDone: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onTextChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // SpaceBetween pushes the title to the left edge and the range label to the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            //region Title and range text labels
            Text(text = titleLabel, color = colorResource(id = R.color.white))
            Text(text = rangeLabel, color = Color.Gray)
            //endregion
        }
        FlightPlanSliderButtonRow(
            currentSliderValue = currentSliderValue,
            currentTextValue = currentTextValue,
            valueRange = valueRange,
            onSliderChange = onSliderChange,
            onTextChange = onTextChange,
            onDone = onDone
        )
    }
}

/**
 * Previews the Int overload with -45 inside -80..-40. Its handlers are empty, so dragging or
 * stepping in the preview changes nothing on screen.
 */
@Preview
@Composable
private fun ContentPreview() {
    val titleLabel = "Gimbal Pitch (Oblique)"
    val rangeLabel = "(-85~40o)"
    val value = -45
    LabeledSliderButtonRow(
        currentSliderValue = value,
        currentTextValue = value.toString(),
        titleLabel = titleLabel,
        rangeLabel = rangeLabel,
        valueRange = -80..-40,
        onTextChange = {},
        onSliderChange = {},
        onDone = {}
    )
}
