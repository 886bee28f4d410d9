/*
 * Collapses the given bottom sheet, and as a suspend function it must be called from a coroutine.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import com.dokar.sheets.BottomSheetState

suspend fun collapseBottomSheet(sheetState: BottomSheetState) {
    sheetState.collapse()
}
