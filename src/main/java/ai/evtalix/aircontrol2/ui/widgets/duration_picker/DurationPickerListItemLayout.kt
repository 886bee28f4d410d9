/*
 * Stacks child placeables vertically at x zero, each starting where the previous one's height
 * ends, so items keep list order without gaps.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.ui.layout.Placeable

internal class DurationPickerListItemLayout(
    private val placeables: List<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = scope.run {
        var yPosition = 0

        placeables.forEach { placeable ->
            placeable.placeRelative(
                x = 0,
                y = yPosition,
            )

            yPosition += placeable.height
        }
    }
}
