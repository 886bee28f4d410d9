/*
 * Collapses the sheet held by the given State, read at call time, from a coroutine.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.runtime.State
import com.dokar.sheets.BottomSheetState

internal suspend fun collapseAddOperatorSheet(
    addOperatorSheetState: State<BottomSheetState>,
) {
    addOperatorSheetState.value.collapse()
}
