/*
 * Chooses what the conversation screen shows for its current state: a loading screen, an error
 * screen with a retry callback, or, for loaded content, a full-size BoxWithConstraints whose scope
 * is handed to ConversationScreenBoxContent. Every callback and shared object is forwarded
 * unchanged to the box content, except onRetryClick, which only the error screen uses. A caller
 * constructs it with state and callbacks, then invokes it with the screen's padding.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion

import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the box content, it also takes onRetryClick and carries no padding field, receiving
 * padding through invoke instead.
 */
internal class ConversationScreenStateContent(
    private val uiState: ConversationUiState,
    private val onRetryClick: () -> Unit,
    private val onConversationClick: (id: String) -> Unit,
    private val openTicket: (id: String) -> Unit,
    private val boundState: BoundState,
    private val trackMetric: (MetricData) -> Unit,
    private val scrollState: ScrollState,
    private val onSuggestionClick: (ReplySuggestion) -> Unit,
    private val onReplyClicked: (ReplyOption) -> Unit,
    private val onRetryMessageClicked: (Part) -> Unit,
    private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onCreateTicket: (ticketType: TicketType) -> Unit,
    private val navigateToAnotherConversation: (conversationId: String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onJumpToBottomButtonClicked: (currentState: Int) -> Unit,
    private val density: Density,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // uiState is a private val, so each branch smart-casts it; that is why the error screen
        // and box content get the narrowed type without explicit casts.
        when (uiState) {
            is ConversationUiState.Loading -> {
                ConversationLoadingScreen()
            }

            is ConversationUiState.Error -> {
                ConversationErrorScreen(
                    content = uiState,
                    onRetryClick = onRetryClick
                )
            }

            is ConversationUiState.Content -> {
                // The constrained scope is needed downstream, because the box content aligns its
                // layers through it and passes it to the jump-to-bottom click action.
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // A new box content object is built on each recomposition of this branch and
                    // invoked at once with this scope; this branch only runs for Content, so the
                    // casts inside it succeed.
                    ConversationScreenBoxContent(
                        paddingValues = paddingValues,
                        uiState = uiState,
                        onConversationClick = onConversationClick,
                        openTicket = openTicket,
                        boundState = boundState,
                        trackMetric = trackMetric,
                        scrollState = scrollState,
                        onSuggestionClick = onSuggestionClick,
                        onReplyClicked = onReplyClicked,
                        onRetryMessageClicked = onRetryMessageClicked,
                        onRetryImageClicked = onRetryImageClicked,
                        onSubmitAttribute = onSubmitAttribute,
                        navigateToTicketDetail = navigateToTicketDetail,
                        onCreateTicket = onCreateTicket,
                        navigateToAnotherConversation = navigateToAnotherConversation,
                        coroutineScope = coroutineScope,
                        onJumpToBottomButtonClicked = onJumpToBottomButtonClicked,
                        density = density,
                    ).invoke(this)
                }
            }
        }
    }
}
