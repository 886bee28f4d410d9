/*
 * Reads the holder's value at call time, so the current BottomSheetState is collapsed. It must run
 * inside a coroutine.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.runtime.State
import com.dokar.sheets.BottomSheetState

/**
 * Collapses the add-operator bottom sheet.
 */
suspend fun evtalixMissionOperatorSheetCollapse(addOperatorSheetState: State<BottomSheetState>) {
    addOperatorSheetState.value.collapse()
}
