/*
 * Draws a three-wheel duration picker in Compose. Each column turns a changed value into a copy of
 * the DurationData with only its own field replaced. A column dims itself when disabled and holds
 * a wheel. The wheel keeps its drag offset in an Animatable and derives from it the middle item
 * and the leftover shift of the rows. When the drag ends, a fling helper settles the offset.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Height of one wheel row. A wheel shows three rows, and one row of offset moves the wheel by one
 * item.
 */
private val RowHeight = 36.dp

/**
 * Three wheels side by side, one per field of [duration], each over its range and named by its
 * label. With [allDay] only the first wheel turns; the other two stay as they are.
 */
@Composable
internal fun DurationPicker(
    allDay: Boolean,
    duration: DurationData,
    firstRange: Iterable<Int>,
    secondRange: Iterable<Int>,
    thirdRange: Iterable<Int>,
    firstLabel: String,
    secondLabel: String,
    thirdLabel: String,
    onDurationChange: (DurationData) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        DurationPickerColumn(firstLabel, duration.first, firstRange.toList(), true) {
            onDurationChange(duration.copy(first = it))
        }
        DurationPickerColumn(secondLabel, duration.second, secondRange.toList(), !allDay) {
            onDurationChange(duration.copy(second = it))
        }
        DurationPickerColumn(thirdLabel, duration.third, thirdRange.toList(), !allDay) {
            onDurationChange(duration.copy(third = it))
        }
    }
}

@Composable
private fun DurationPickerColumn(
    label: String,
    value: Int,
    list: List<Int>,
    enabled: Boolean,
    onValueChange: (Int) -> Unit,
) {
    // A disabled column is drawn at 38% opacity, and the wheel switches its drag off.
    Column(
        modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DurationPickerListItem(value, list, enabled, onValueChange, DurationPickerNumberToString)
        Text(text = label, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * One wheel: the value in the middle row with its neighbours above and below. A drag moves the
 * rows with the finger; on release the wheel flings on and settles on a row, whose item becomes
 * the value.
 */
@Composable
private fun <T> DurationPickerListItem(
    value: T,
    list: List<T>,
    enabled: Boolean,
    onValueChange: (T) -> Unit,
    label: (T) -> String = DurationPickerListItemToString,
) {
    val rowHeightPx = with(LocalDensity.current) { RowHeight.toPx() }
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the offset survives recomposition while a drag or fling is running.
    val animatedOffset = remember { Animatable(0f) }
    // With rows of 100 px, a list of 0..59 at value 10 gives bounds of -4900..1000, which is 49
    // rows up to item 59 and 10 rows down to item 0.
    val index = list.indexOf(value)
    // Dragging down shows earlier items, so the offset may reach the first item and no further.
    animatedOffset.updateBounds(-(list.lastIndex - index) * rowHeightPx, index * rowHeightPx)

    // Example with 100 px rows, index 10 and offset -130: -1.3 rounds to -1, so item 11 is in the
    // middle. shownOffset is then -130 - (10 - 11) * 100 = -30, the leftover by which the rows are
    // drawn shifted.
    val shownIndex = getItemIndexForOffset(list, value, animatedOffset.value, rowHeightPx)
    val shownOffset = animatedOffset.value - (index - shownIndex) * rowHeightPx

    // Three rows tall and clipped, so rows that the offset pushes past the edges are hidden.
    Box(
        modifier = Modifier
            .height(RowHeight * 3)
            .width(64.dp)
            .clipToBounds()
            .draggable(
                orientation = Orientation.Vertical,
                enabled = enabled,
                state = rememberDraggableState { deltaY ->
                    coroutineScope.launch { durationPickerListItemSnap(animatedOffset, deltaY) }
                },
                onDragStopped = { velocity ->
                    coroutineScope.launch {
                        // On release, the fling helper receives the velocity together with the
                        // list, the current value and the row height.
                        durationPickerListItemFling(animatedOffset, velocity, list, value, rowHeightPx, onValueChange)
                    }
                },
            ),
    ) {
        Layout(
            modifier = Modifier.offset { IntOffset(0, shownOffset.roundToInt()) },
            content = {
                for (i in shownIndex - 1..shownIndex + 1) {
                    // Positions above the first item or below the last are drawn as empty text, so
                    // the middle row stays centred.
                    Text(
                        text = if (i in list.indices) label(list[i]) else "",
                        modifier = Modifier.width(64.dp).height(RowHeight),
                        textAlign = TextAlign.Center,
                        style = if (i == shownIndex) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge,
                    )
                }
            },
        ) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
            // Children are measured with no minimum height, so each keeps its own row height. The
            // layout is as wide as the widest child and as tall as all three together, and placing
            // them is left to DurationPickerListItemLayout.
            layout(placeables.maxOf { it.width }, placeables.sumOf { it.height }) {
                DurationPickerListItemLayout(placeables)(this)
            }
        }
    }
}
