/*
 * Back handler with two stages: a held overview item is cleared first, and onBack runs only when
 * no overview item is held.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import androidx.compose.runtime.MutableState

internal class OverviewBackAction(
    private val overviewStackItem: MutableState<Pair<Int, GeneralMediaInfo>?>,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (overviewStackItem.value != null) {
            overviewStackItem.value = null
        } else {
            onBack()
        }
    }
}
