package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex

/**
 * Composable function that renders a segmented button component with multiple selectable items.
 *
 * @param modifier Modifier to be applied to the SegmentedButton container.
 * @param items List of strings representing the items to be displayed on the segmented button.
 * @param selectedIndex Int representing the index of the selected item.
 *                      Set this value to indicate which item is selected.
 *                      The default value is 0.
 * @param useFixedWidth Boolean to indicate whether a fixed width should be used for the items.
 *                      Set this to true to fix the width of the items.
 *                      The default value is false.
 * @param itemWidth Dp representing the width of each item.
 *                 Only used when [useFixedWidth] is true.
 *                 The default value is 120.dp.
 * @param cornerRadius Corner radius, in percent, for the shape of the segmented button.
 *                     The default value is 10.
 * @param onItemSelection Function to invoke when an item is selected.
 *                        Takes in the newly selected index as its input.
 */
@Composable
public fun SegmentedButton(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedIndex: Int = 0,
    useFixedWidth: Boolean = false,
    itemWidth: Dp = 120.dp,
    cornerRadius: Int = 10,
    onItemSelection: (Int) -> Unit
) {
    // The row fills the width it is given but keeps its items at the start. With wrapContentSize,
    // extra space stays empty instead of stretching the items.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
    ) {
        // If selectedIndex matches no index, for example -1 or a value past the end, no item shows
        // as selected.
        itemsIndexed(items) { index: Int, item: String ->
            val isSelected = selectedIndex == index

            // The selected item is drawn above its neighbours so that its border stays visible
            // where the shifted items overlap.
            val zIndex = if (isSelected) 1f else 0f
            // The first item is never shifted, since there is no item before it to overlap.
            val modifier = if (index == 0) {
                // The first item ignores itemWidth and sizes to its content, even when
                // useFixedWidth is true. Only the later items get the fixed width.
                if (useFixedWidth) {
                    Modifier
                        .offset(0.dp, 0.dp)
                        .zIndex(zIndex)
                } else {
                    Modifier
                        .wrapContentSize()
                        .offset(0.dp, 0.dp)
                        .zIndex(zIndex)
                }
            } else {
                if (useFixedWidth) {
                    Modifier
                        .width(itemWidth)
                        .offset((index * -1).dp, 0.dp) // remove margin between items
                        .zIndex(zIndex)
                } else {
                    Modifier
                        .wrapContentSize()
                        .offset((index * -1).dp, 0.dp) // remove margin between items
                        .zIndex(zIndex)
                }
            }

            // Only the outer corners of the row are rounded, which makes the items read as one
            // control. cornerRadius is a percent of the item's size, not a dp value.
            val shape = when (index) {
                0 -> RoundedCornerShape(
                    topStartPercent = cornerRadius,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = cornerRadius
                )
                // A single item has index 0, so it matches the first branch and only its start
                // corners are rounded. The end corners stay rounded only when there are at least
                // two items.
                items.size - 1 -> RoundedCornerShape(
                    topStartPercent = 0,
                    topEndPercent = cornerRadius,
                    bottomEndPercent = cornerRadius,
                    bottomStartPercent = 0
                )
                else -> RoundedCornerShape(
                    topStartPercent = 0,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = 0
                )
            }

            val borderStroke = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline
            )
            val colors = if (isSelected) {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                )
            } else {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            }

            OutlinedButton(
                onClick = { onItemSelection(index) },
                modifier = modifier,
                shape = shape,
                colors = colors,
                border = borderStroke
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The check icon appears only on the selected item, so the selected item is
                    // wider than the others unless fixed widths are used.
                    if (isSelected) {
                        Icon(
                            modifier = Modifier
                                .size(FilterChipDefaults.IconSize)
                                .fillMaxHeight()
                                .padding(top = 2.dp),
                            imageVector = Icons.Filled.Done,
                            contentDescription = "Check",
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }
                    Text(
                        text = item,
                        color = if (isSelected) {
                            MaterialTheme.colorScheme.onSecondaryContainer
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SegmentedButtonPreview() {
    val genders = listOf("One", "Two", "Three")

    EvtalixTheme(darkTheme = false) {
        SegmentedButton(
            items = genders,
            selectedIndex = 1,
            onItemSelection = {}
        )
    }
}
