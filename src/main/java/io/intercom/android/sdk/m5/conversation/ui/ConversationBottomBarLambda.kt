/*
 * Shows the conversation screen's composer bar, but only once the UI state is loaded content; in
 * any other state it draws nothing. Most screen callbacks pass straight through to
 * ConversationBottomBar, and three are wrapped with extra steps. Sending a message also scrolls to
 * the bottom. Choosing GIF input closes the caller-owned bottom-sheet flag, while choosing media
 * input hides the keyboard and opens that flag. These flag writes and the scroll run in launched
 * coroutines on the given scope.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBar
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Bottom bar content of the conversation screen, shown only for loaded content. */
internal class ConversationBottomBarLambda(
    private val uiState: ConversationUiState,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val onNewConversationClicked: () -> Unit,
    private val startConversationFromHome: () -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    private val navigateToAnotherConversation: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
    private val onSendMessage: (String, TextInputSource) -> Unit,
    private val onGifInputSelected: () -> Unit,
    private val openBottomSheet: MutableState<Boolean>,
    private val onMediaInputSelected: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val keyboardAsState: State<KeyboardState>,
) {
    @Composable
    operator fun invoke() {
        // The smart cast to Content is what gives access to bottomBarUiState. For loading, error
        // or any other state, nothing is emitted.
        if (uiState is ConversationUiState.Content) {
            // The arguments are positional, so their order must match ConversationBottomBar's
            // parameters. imePadding lifts the bar above the on-screen keyboard.
            ConversationBottomBar(
                Modifier.imePadding().background(Color.Transparent),
                uiState.bottomBarUiState,
                { message, textInputSource ->
                    onSendMessage(message, textInputSource)
                    // Bring the newly sent message into view
                    coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                },
                onInputChange,
                {
                    // The close is launched rather than done inline, so it may not have taken
                    // effect when onGifInputSelected runs on the next line.
                    coroutineScope.launch { openBottomSheet.value = false }
                    onGifInputSelected()
                },
                onNewConversationClicked,
                {
                    // The keyboard is hidden first so that it and the media sheet are not open
                    // together. With a null controller the ?. call does nothing.
                    keyboardController?.hide()
                    coroutineScope.launch { openBottomSheet.value = true }
                    onMediaInputSelected()
                },
                remember(startConversationFromHome) { { startConversationFromHome() } },
                trackMetric,
                56.dp,
                navigateToAnotherConversation,
            )
        }
    }
}
