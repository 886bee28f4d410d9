/*
 * Checkbox handler for the item held in the shared overview state: checking adds it to the
 * selected stack, and unchecking removes it.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import androidx.compose.runtime.MutableState

internal class OverviewSelectionToggle(
    private val overviewStackItem: MutableState<Pair<Int, GeneralMediaInfo>?>,
    private val addToSelectedStack: (items: List<GeneralMediaInfo>) -> Unit,
    private val removeFromSelectedStack: (item: GeneralMediaInfo) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // If no overview item is held, the toggle does nothing; on check, the item goes to the add
        // callback as a one-element list.
        overviewStackItem.value?.second?.let {
            if (isChecked) {
                addToSelectedStack(listOf(it))
            } else {
                removeFromSelectedStack(it)
            }
        }
    }
}
