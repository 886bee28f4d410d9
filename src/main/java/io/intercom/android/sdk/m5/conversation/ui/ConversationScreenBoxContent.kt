/*
 * Draws the loaded conversation screen as layers inside a constrained box: a recent-activity list
 * first, then the conversation view faded over it when the destination is CONVERSATION, then an
 * optional floating pill anchored to the bottom edge. The class only stores the state, scroll
 * state, coroutine scope, density and callbacks it is given. Calling invoke with a
 * BoxWithConstraintsScope composes the layers in that order, so later ones draw on top. The state
 * must be ConversationUiState.Content, because every read casts it. The scroll state is shared by
 * the conversation view and both pill click actions.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.components.FooterNoticePill
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.ConversationalMessengerDestination
import io.intercom.android.sdk.m5.conversation.states.FloatingIndicatorState
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.component.JumpToBottom
import io.intercom.android.sdk.ui.theme.IntercomTheme
import io.intercom.android.sdk.utilities.generateTextColor

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps everything invoke needs as constructor values, so the composable itself takes only the box
 * scope; every field is a val, so new state needs a new instance.
 */
internal class ConversationScreenBoxContent(
    private val paddingValues: PaddingValues,
    private val uiState: ConversationUiState,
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
    /**
     * Each section casts uiState to Content on its own, so a Loading or Error state would throw
     * ClassCastException at the first cast before anything is drawn.
     */
    @Composable
    operator fun invoke(boxWithConstraints: BoxWithConstraintsScope) {
        RecentActivityList(
            modifier = boxWithConstraints.run {
                // The list is centered and inset by composer-aware padding computed from the
                // bottom bar state, while the conversation view receives the raw padding values.
                Modifier
                    .align(Alignment.Center)
                    .padding(paddingValues.getPaddingValuesForComposer((uiState as ConversationUiState.Content).bottomBarUiState))
                    .fillMaxSize()
                    .testTag("recent activity list")
            },
            recentActivityRows = (uiState as ConversationUiState.Content).recentActivityRows,
            onConversationClick = onConversationClick,
            openTicket = openTicket,
            conversationalMessengerDestination = (uiState as ConversationUiState.Content).conversationalMessengerDestination,
            trackMetric = trackMetric,
            boundState = boundState,
        )

        // Both fades wait 400 ms and then run for 400 ms. Switching to CONVERSATION therefore
        // shows the view fully only after 800 ms, and switching away keeps it fully visible for
        // the first 400 ms; the list below stays composed throughout.
        AnimatedVisibility(
            visible = (uiState as ConversationUiState.Content).conversationalMessengerDestination == ConversationalMessengerDestination.CONVERSATION,
            enter = fadeIn(tween(400, 400)),
            exit = fadeOut(tween(400, 400)),
        ) {
            // Shares scrollState with both pill click actions below, so those actions act on the
            // same scroll position this view displays.
            ConversationContent(
                paddingValue = paddingValues,
                state = uiState as ConversationUiState.Content,
                scrollState = scrollState,
                boundState = boundState,
                onSuggestionClick = onSuggestionClick,
                onReplyClicked = onReplyClicked,
                onRetryMessageClicked = onRetryMessageClicked,
                onRetryImageClicked = onRetryImageClicked,
                onSubmitAttribute = onSubmitAttribute,
                navigateToTicketDetail = navigateToTicketDetail,
                onCreateTicket = onCreateTicket,
                navigateToAnotherConversation = navigateToAnotherConversation,
            )
        }

        // The indicator state picks one of three cases: None draws nothing, and the other two are
        // both pinned bottom-center above the bottom padding.
        when (val floatingIndicatorState = (uiState as ConversationUiState.Content).floatingIndicatorState) {
            is FloatingIndicatorState.None -> {}
            is FloatingIndicatorState.JumpToBottomIndicator -> {
                // Gets 8 dp of top padding that the footer pill does not. Its badge argument is
                // passed by position: 3 unread messages gives "3", while 0 or a missing button
                // state gives null.
                JumpToBottom(
                    modifier = boxWithConstraints.run {
                        Modifier
                            .padding(
                                start = 24.dp,
                                top = 8.dp,
                                end = 24.dp,
                                bottom = paddingValues.calculateBottomPadding(),
                            )
                            .align(Alignment.BottomCenter)
                    },
                    background = IntercomTheme.colors.background,
                    elementContentColor = IntercomTheme.colors.actionContrastWhite,
                    // Badge text is shown only when there are unread messages
                    floatingIndicatorState.jumpToBottomButtonState?.unreadMessages?.takeIf { it > 0 }?.toString(),
                    indicatorBadgeColor = IntercomTheme.colors.badge,
                    indicatorBadgeContentColor = IntercomTheme.colors.badge.generateTextColor(),
                    onClick = JumpToBottomClickAction(
                        coroutineScope = coroutineScope,
                        onJumpToBottomButtonClicked = onJumpToBottomButtonClicked,
                        listState = scrollState,
                        content = uiState,
                        density = density,
                        boxWithConstraintsScope = boxWithConstraints,
                    ),
                )
            }

            is FloatingIndicatorState.FooterNoticeIndicator -> {
                // Title and avatars come straight from this state; the click action receives only
                // the scope and scroll state, not the notice itself.
                val footerNoticeState = floatingIndicatorState.footerNoticeState
                FooterNoticePill(
                    modifier = boxWithConstraints.run {
                        Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = paddingValues.calculateBottomPadding(),
                            )
                            .align(Alignment.BottomCenter)
                    },
                    title = footerNoticeState.title,
                    avatars = footerNoticeState.avatars,
                    onClick = FooterNoticeClickAction(
                        coroutineScope = coroutineScope,
                        scrollState = scrollState,
                    )
                )
            }
        }
    }
}
