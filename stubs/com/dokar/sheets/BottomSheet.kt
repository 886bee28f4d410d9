// Stands in for the com.dokar.sheets library (Compose bottom sheets), which is not served here:
// the sheet state the mission screens expand, collapse and read, and the BottomSheet that shows
// its content while the state is visible.
package com.dokar.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

class BottomSheetState {
    /** Whether the sheet is on screen. */
    var visible by mutableStateOf(false)
        private set

    /** How far the sheet is open, 0 (hidden) to 1 (fully expanded). */
    var dragProgress by mutableFloatStateOf(0f)
        private set

    suspend fun expand() {
        visible = true
        dragProgress = 1f
    }

    suspend fun collapse() {
        dragProgress = 0f
        visible = false
    }
}

@Composable
fun rememberBottomSheetState(): BottomSheetState = remember { BottomSheetState() }

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    if (state.visible) {
        Box(modifier = modifier) { content() }
    }
}
