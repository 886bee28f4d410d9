package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import kotlin.math.roundToInt

/**
 * Index of the item that a column moved by [offset] shows in the middle. Each [halfColumnHeight]
 * of downward offset steps one item back, upward one item on, e.g. 0..59 at 10 moved by -260 with
 * a step of 100 gives 13 (-2.6 rounds to -3); the index stays within the list.
 */
internal fun <T> getItemIndexForOffset(
    items: List<T>,
    currentValue: T,
    offset: Float,
    halfColumnHeight: Float,
): Int {
    val currentIndex = items.indexOf(currentValue)
    val steps = (offset / halfColumnHeight).roundToInt()
    return (currentIndex - steps).coerceIn(0, items.lastIndex)
}
