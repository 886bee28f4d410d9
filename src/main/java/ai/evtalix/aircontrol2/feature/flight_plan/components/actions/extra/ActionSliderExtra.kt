/*
 * Shows a slider row whose value can also be typed, keeping the typed text as local state and
 * sending whole numbers to onUpdate. The text resets when the caller passes a different
 * initialValue.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.extra

import ai.evtalix.aircontrol2.feature.flight_plan.widgets.WaypointSliderRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun ActionSliderExtra(
    initialValue: Int,
    lowerValue: String,
    upperValue: String,
    valueRange: ClosedFloatingPointRange<Float>,
    onUpdate: (Int) -> Unit,
) {
    val currentText = remember { mutableStateOf(initialValue.toString()) }
    // Holds the last initialValue seen, so a new value from the caller can be told apart from a
    // plain recomposition; onDone also writes the committed number here.
    val savedInitialValue = remember { mutableIntStateOf(initialValue) }

    // Reset the edited text whenever the caller supplies a new initial value
    if (initialValue != savedInitialValue.intValue) {
        savedInitialValue.intValue = initialValue
        currentText.value = initialValue.toString()
    }

    // Committing empty text restores initialValue instead of reporting it; typed text goes to
    // onUpdate only here.
    val onDone = remember(currentText, initialValue, savedInitialValue, onUpdate) {
        {
            if (currentText.value.isEmpty()) {
                currentText.value = initialValue.toString()
            } else {
                savedInitialValue.intValue = currentText.value.toInt()
                onUpdate(currentText.value.toInt())
            }
        }
    }

    // Slider moves report rounded values straight to onUpdate (12.5 becomes 13), while typing only
    // changes currentText.
    WaypointSliderRow(
        currentText.value,
        false,
        lowerValue,
        initialValue.toFloat(),
        upperValue,
        valueRange,
        onDone,
        { onUpdate(it.roundToInt()) },
        { currentText.value = it },
    )
}
