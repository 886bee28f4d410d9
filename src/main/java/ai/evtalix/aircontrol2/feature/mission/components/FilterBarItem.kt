package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A status chip: tapping it reports the same filter with its selection flipped. A selected chip
 * takes the status colours of its [FilterState.colorSet].
 */
@Composable
fun FilterBarItem(
    items: List<FilterState>,
    item: FilterState,
    onFilterChange: (FilterState) -> Unit,
) {
    FilterChip(
        selected = item.selected,
        onClick = { onFilterChange(item.copy(selected = !item.selected)) },
        label = { Text(item.name) },
        leadingIcon = if (item.selected) {
            { Icon(imageVector = Icons.Filled.Done, contentDescription = "Check") }
        } else {
            null
        },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color(item.colorSet.surfaceColor),
            selectedLabelColor = Color(item.colorSet.onSurfaceColor),
            selectedLeadingIconColor = Color(item.colorSet.onSurfaceColor),
        )
    )
}

/** Selected filters first; otherwise the order the filters are listed in. */
class FilterChipsComparator : Comparator<FilterState> {
    override fun compare(a: FilterState, b: FilterState): Int =
        b.selected.compareTo(a.selected)
}

/** The chip content of one filter in a lazy row of status filters. */
fun FilterChipsItemContent(
    sortedFilterStates: List<FilterState>,
    filterStates: List<FilterState>,
    onFilterChange: (FilterState) -> Unit,
): @Composable LazyItemScope.(FilterState) -> Unit = { item ->
    FilterBarItem(items = filterStates, item = item, onFilterChange = onFilterChange)
}

@Composable
internal fun filterBarSheetIcon() {
    Icon(imageVector = Icons.Filled.Menu, contentDescription = "Filter and sort")
}

@Composable
internal fun filterBarCreateIcon() {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "Create mission")
}
