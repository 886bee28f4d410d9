/*
 * Turns a selected index into an entry of sortOrderOptions and places it as sortOrder in a copy of
 * the captured sort state. The other fields are kept, and the copy goes to onSortChange.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.SortState

class FilterSheetSortOrder(
    private val filterAndSortState: FilterAndSortState,
    private val sortOrderOptions: List<SortState.SortOrder>,
    private val onSortChange: (SortState) -> Unit,
) : (Int) -> Unit {

    /**
     * An index outside sortOrderOptions throws at the list lookup, before onSortChange is called.
     */
    override fun invoke(it: Int) {
        filterAndSortState.sortState.copy(
            sortOrder = sortOrderOptions[it].let {
                SortState.SortOrder.valueOf(
                    it.name
                )
            }
        ).let { onSortChange(it) }
    }

}
