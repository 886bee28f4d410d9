/*
 * Shows the mission title as a full-width text field inside a lazy-list item. Edits go through
 * TitleChanged, which wraps the text for the update callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class TitleField(
    private val missionTitle: TextState,
    private val updateMissionTitle: (TextState) -> Unit,

    ) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        EvtalixSimpleTextField(
            modifier = Modifier.fillMaxWidth(),
            label = R.string.title,
            value = missionTitle.text,
            onValueChange = remember(updateMissionTitle) {
                TitleChanged(updateMissionTitle)
            }
        )

    }
}
