/*
 * Finishes a drag on one picker column. It flings the offset with exponential decay and lets
 * calculateTarget snap the end point. It then maps the final offset to a list index relative to
 * the current value, reports that item, and resets the offset to zero.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import ai.evtalix.aircontrol2.feature.mission.components.fling
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import kotlin.math.abs

internal suspend fun <T> durationPickerListItemFling(
    animatedOffset: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    list: List<T>,
    value: T,
    halfNumbersColumnHeightPx: Float,
    onValueChange: (T) -> Unit,
) {
    // Snaps the fling target to the nearest half-column step.
    fun calculateTarget(offset: Float): Float {
        // With a half-column height of 40, an offset of 95 leaves 15, which snaps to step 0; 2
        // full cycles give a target of 80. An offset of 115 leaves 35, which snaps to 40, giving
        // 120.
        val middleOffset = offset % halfNumbersColumnHeightPx

        val targetValue = listOf(-1, 0, 1)
            .map { i ->
                i * halfNumbersColumnHeightPx
            }
            .minBy { filteredOffset ->
                abs(filteredOffset - middleOffset)
            }

        val fullCyclesCount = (offset / halfNumbersColumnHeightPx).toInt()

        return targetValue + (fullCyclesCount * halfNumbersColumnHeightPx)
    }

    val endValue = animatedOffset.fling(velocity, exponentialDecay(2f), ::calculateTarget).endState.value

    val newIndex = getItemIndexForOffset(
        items = list,
        currentValue = value,
        offset = endValue,
        halfColumnHeight = halfNumbersColumnHeightPx,
    )
    val newValue = list[newIndex]

    onValueChange(newValue)

    // Resetting after the new value is reported makes later offsets start from the newly selected
    // item.
    animatedOffset.snapTo(0f)
}
