/*
 * Builds one fixed ConversationUiState.Content and hands it to ConversationScreenContent; the
 * caller supplies only the team presence state, and every other value, including all event
 * callbacks, is written inline.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.BottomBarUiState
import io.intercom.android.sdk.m5.conversation.states.ComposerState
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.ConversationalMessengerDestination
import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState
import io.intercom.android.sdk.m5.conversation.states.FloatingIndicatorState
import io.intercom.android.sdk.m5.conversation.states.InputTypeState
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState
import io.intercom.android.sdk.m5.conversation.states.TypingIndicatorType
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.ui.ReplySuggestion
import io.intercom.android.sdk.ui.common.StringProvider

/**
 * The given teamPresenceUiState is used twice: once in the top app bar state and once in a
 * ContentRow.TeamPresenceRow. As a result, the header and the content list always show the same
 * presence value, and changing the argument changes both places together.
 */
@Composable
internal fun NewConversationScreenContentPreviewContent(teamPresenceUiState: TeamPresenceUiState) {
    // The title and subtitle are literal StringProvider.ActualString values, while the composer
    // hint is a string resource. The same expected-response sentence is set in the top bar and in
    // a TemporaryExpectationRow. The content rows run in order: expectation, team presence, then
    // three reply suggestions. There are no header rows, no typing indicator and no floating
    // indicator. The four callbacks are empty lambdas, so back clicks, new-conversation clicks,
    // input tracking and metric tracking have no effect here, and navigateToTicketDetail is passed
    // as null.
    ConversationScreenContent(
        state = ConversationUiState.Content(
            topAppBarUiState = TopAppBarUiState(
                title = StringProvider.ActualString("Banana"),
                subtitle = StringProvider.ActualString("Active 15m ago"),
                avatarWrappers = listOf(
                    AvatarWrapper(
                        avatar = Avatar.create("", "S"),
                    ),
                ),
                expectedResponseTime = "Our response times are slower than usual. We’re working hard to get to your message",
                teamPresenceUiState = teamPresenceUiState,
                iconResId = R.drawable.intercom_clock,
            ),
            bottomBarUiState = BottomBarUiState(
                composerState = ComposerState.TextInput(
                    text = "",
                    hintText = StringProvider.StringRes(R.string.intercom_reply_to_conversation),
                ),
                currentlyTypingState = CurrentlyTypingState(
                    type = TypingIndicatorType.NONE,
                ),
                inputTypeState = InputTypeState.DEFAULT,
            ),
            contentRows = listOf(
                ContentRow.TemporaryExpectationRow(
                    text = "Our response times are slower than usual. We’re working hard to get to your message",
                ),
                ContentRow.TeamPresenceRow(
                    teamPresenceUiState = teamPresenceUiState,
                ),
                ContentRow.ComposerSuggestionRow(
                    suggestions = listOf(
                        ReplySuggestion(
                            id = "",
                            text = "Report a bug",
                        ),
                        ReplySuggestion(
                            id = "",
                            text = "Request a feature",
                        ),
                        ReplySuggestion(
                            id = "",
                            text = "Other",
                        ),
                    ),
                ),
            ),
            activeDestination = ConversationalMessengerDestination.CONVERSATION,
            headerRows = emptyList(),
            floatingIndicatorState = FloatingIndicatorState.None,
        ),
        onBackClick = {},
        onNewConversationClicked = {},
        trackClickedInput = {},
        trackMetric = {},
        navigateToTicketDetail = null,
    )
}
