/*
 * Shows the conversation screen's top app bar by passing the bound state, the top-bar part of the
 * UI state, and the navigation, menu and metric callbacks through to ConversationTopAppBar. Only
 * the title click is wrapped: it hides the keyboard and clears the caller-owned bottom-sheet flag
 * before calling onTitleClicked. Unlike the bottom bar, it is drawn for every ConversationUiState.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBar
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Top bar content of the conversation screen. */
internal class ConversationTopAppBarLambda(
    private val boundState: BoundState,
    private val uiState: ConversationUiState,
    private val onBackClick: () -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val navigateToHelpCenter: (Color) -> Unit,
    private val onMenuClicked: (HeaderMenuItem, Color) -> Unit,
    private val trackMetric: (MetricData) -> Unit,
    private val onTitleClicked: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
    private val keyboardAsState: State<KeyboardState>,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional. onBackClick and navigateToTicketDetail share the type ()
        // -> Unit, so swapping them would still compile but would wire the wrong actions.
        ConversationTopAppBar(
            boundState,
            uiState.topAppBarUiState,
            onBackClick,
            {
                // Dismiss the keyboard and any open sheet before handling the title click
                keyboardController?.hide()
                // Because the flag write is launched, the sheet may still be marked open when
                // onTitleClicked runs.
                coroutineScope.launch { openBottomSheet.value = false }
                onTitleClicked()
            },
            navigateToTicketDetail,
            navigateToHelpCenter,
            onMenuClicked,
            trackMetric,
        )
    }
}
