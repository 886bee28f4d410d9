/*
 * Handles a tap on the jump-to-bottom button. It launches a scroll in the given coroutine scope
 * and reports the current scroll maximum to the callback without waiting for that scroll. The
 * scroll target comes from the JumpToBottomIndicator inside the Content ui state.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.FloatingIndicatorState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerHalfSize
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class JumpToBottomButtonClick(
    private val coroutineScope: CoroutineScope,
    private val onJumpToBottomButtonClicked: (scrollValueBeforeScrolling: Int) -> Unit,
    private val scrollState: ScrollState,
    private val uiState: ConversationUiState,
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val density: Density,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            // Both casts must hold, Content and then JumpToBottomIndicator; otherwise the launched
            // coroutine fails with ClassCastException.
            val scrollToPosition =
                (((uiState as ConversationUiState.Content).floatingIndicatorState as FloatingIndicatorState.JumpToBottomIndicator).jumpToBottomButtonState).scrollToPosition
            // -1 means no specific target, so go to the very bottom
            if (scrollToPosition == -1) {
                scrollState.scrollTo(scrollState.maxValue)
            } else {
                val constraintsMaxHeight = boxWithConstraintsScope.maxHeight
                // The offset in pixels is the box height minus ComposerHalfSize and
                // JumpToBottomNewMessagesTopOffset. For example, a 100dp result at density 2 gives
                // 200px.
                val yOffset = with(density) {
                    (constraintsMaxHeight - ComposerHalfSize - JumpToBottomNewMessagesTopOffset).roundToPx()
                }
                scrollState.scrollTo(scrollToPosition + yOffset)
            }
        }
        // launch returns at once, so maxValue is read here as the click is handled and may differ
        // from the value after the scroll.
        onJumpToBottomButtonClicked(scrollState.maxValue)
    }
}
