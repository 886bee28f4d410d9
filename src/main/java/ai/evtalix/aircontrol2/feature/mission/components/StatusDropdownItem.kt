/*
 * Renders the status dropdown as a lazy-list item. The options and the current status are read
 * from state on each composition. A chosen name is turned back into a status by StatusSelected
 * before it reaches the update callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class StatusDropdownItem(
    private val statusOptions: MutableState<List<EvtalixMissionStatus>>,
    private val status: MutableState<TextState>,
    private val updateMissionStatus: (EvtalixMissionStatus) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val statusItems = statusOptions.value.map { it.name }
        val currentItem = status.value
        // Keyed on the callback, this reuses one StatusSelected across recompositions and makes a
        // new one only when a different callback arrives.
        val onItemClicked = remember(updateMissionStatus) {
            StatusSelected(updateMissionStatus)
        }
        ItemDropDown(items = statusItems, value = currentItem, onItemClicked = onItemClicked)

    }
}
