/*
 * Turns a selected index into a SortState that changes only sortBy, keeping sortOrder and every
 * other field from the captured filterAndSortState, then passes it to onSortChange.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.SortState

class FilterSheetSortBy(
    private val filterAndSortState: FilterAndSortState,
    private val sortByOptions: List<SortState.SortBy>,
    private val onSortChange: (SortState) -> Unit
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // copy builds a new SortState and leaves the captured state unchanged.
        filterAndSortState.sortState.copy(
            sortBy = sortByOptions[it].let {
                SortState.SortBy.valueOf(it.name)
            }
        ).let { onSortChange(it) }
    }

}
