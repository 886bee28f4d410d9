/*
 * Adds one lazy-list item per filter state, in the order FilterChipsComparator gives. Each item is
 * drawn by FilterChipsItemContent, which receives both the sorted and the original lists plus the
 * change callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class FilterChipsLayoutItems(
    private val filterStates: List<FilterState>,
    private val onFilterChange: (FilterState) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // The sort runs on every invoke and returns a new list, so filterStates itself keeps its
        // order.
        val sortedFilterStates = filterStates.sortedWith(FilterChipsComparator())
        lazyRow.items(
            items = sortedFilterStates,
            itemContent = FilterChipsItemContent(
                sortedFilterStates,
                filterStates,
                onFilterChange
            )
        )
    }

}
