/*
 * A Compose content lambda, stored as an object, that draws the conversation's message list inside
 * an enclosing box with constraints when an animated-visibility block invokes it with its scope,
 * composer and change flags. Every input is captured in the constructor, and each invoke passes
 * all callbacks through to MessageList unchanged, some of them under new parameter names. The only
 * values it works out itself are the padding, the content rows and whether post-chat input is
 * available, and each comes from the Content form of uiState.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ComposerState
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.MessageList
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import kotlin.jvm.functions.Function3

/**
 * The fields are fixed at construction, so a new instance is needed to render different state or
 * callbacks. The class implements Function3<AnimatedVisibilityScope, Composer, Int, Unit> so it
 * can stand in wherever that lambda shape is expected.
 */
@Suppress("ParameterListWrapping", "LongParameterList")
private class AnimatedMessageList(
    private val boxWithConstraintsScope: BoxWithConstraintsScope,
    private val paddingValues: PaddingValues,
    private val uiState: ConversationUiState,
    private val scrollState: ScrollState,
    private val boundState: BoundState,
    private val onSuggestionClick: (suggestion: ReplySuggestion) -> Unit,
    private val onReplyClicked: (reply: ReplyOption) -> Unit,
    private val onRetryMessageClicked: (message: Part) -> Unit,
    private val onRetryImageClicked: (pendingMessage: PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (attributeData: AttributeData) -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val onCreateTicket: (TicketType) -> Unit,
    private val navigateToAnotherConversation: (conversationId: String?) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The composer received here is passed to both getPaddingValuesForComposer and MessageList, so
     * both run in the caller's composition.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // uiState is cast to ConversationUiState.Content three times, so any other state throws
        // ClassCastException here. Post-chat input counts as available only when the composer
        // state is TextInput or VoiceInput; for example, any other composer state passes false.
        MessageList(
            modifier = with(boxWithConstraintsScope) { Modifier.align(Alignment.Center) }
                .padding(getPaddingValuesForComposer(paddingValues, (uiState as ConversationUiState.Content).bottomBarUiState, composer))
                .testTag("message list"),
            contentRows = (uiState as ConversationUiState.Content).contentRows,
            scrollState = scrollState,
            boundState = boundState,
            onSuggestionClick = onSuggestionClick,
            onReplyClicked = onReplyClicked,
            onRetryMessageClicked = onRetryMessageClicked,
            onRetryImageClicked = onRetryImageClicked,
            onSubmitAttribute = onSubmitAttribute,
            onViewTicketClicked = navigateToTicketDetail,
            onCreateTicket = onCreateTicket,
            isPostChatInputAvailable = when ((uiState as ConversationUiState.Content).bottomBarUiState.composerState) {
                is ComposerState.TextInput, is ComposerState.VoiceInput -> true
                else -> false
            },
            onViewAnotherConversation = navigateToAnotherConversation,
            composer = composer
        )
    }
}
