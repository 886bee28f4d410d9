/*
 * Renders ConversationScreenContent with a fixed ConversationUiState.Content built in place. The
 * sample state holds a top bar, two leading rows and two message rows, plus an empty text composer
 * with no typing indicator. The only outside input is teamPresenceUiState. It feeds both the top
 * app bar and a TeamPresenceRow, so each preview instance shows the same presence data in both
 * places. The GIF and media callbacks do nothing, and the scroll and jump-to-bottom handlers are
 * stateless no-op objects. Interacting with the preview therefore changes nothing.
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
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.ui.common.StringProvider
import io.intercom.android.sdk.views.compose.getLongParagraphBlock
import io.intercom.android.sdk.views.compose.getParagraphBlock

internal class ConversationScreenContentPreviewLambda(
    private val teamPresenceUiState: TeamPresenceUiState,
) : (@Composable (() -> Unit)) {
    @Composable
    override fun invoke() {
        // Each sample Part is built with build()!!, so a null from the builder would throw a
        // NullPointerException while this preview composes. The first message row comes from an
        // admin participant and carries two paragraph blocks. The second comes from a non-admin
        // and passes R.string.intercom_failed_delivery.
        ConversationScreenContent(
            uiState = ConversationUiState.Content(
                topAppBarUiState = TopAppBarUiState(title = StringProvider.ActualString("Banana"), temporaryExpectation = "Our response times are slower than usual. We’re working hard to get to your message", conversationTopBarMetadata = StringProvider.ActualString("Active 15m ago"), icon = R.drawable.intercom_clock, avatarWrapper = listOf(AvatarWrapper(Avatar.create("", "S"))), teamPresenceUiState = teamPresenceUiState),
                destination = ConversationalMessengerDestination.CONVERSATION,
                emptyList(),
                rowsToDisplay = listOf(
                    ContentRow.TemporaryExpectationRow(text = "Our response times are slower than usual. We’re working hard to get to your message"),
                    ContentRow.TeamPresenceRow(teamPresenceUiState),

                    ContentRow.LegacyMessageRow(ContentRow.MessageRow.PartWrapper(part = Part.Builder().withParticipantIsAdmin(true).withBlocks(listOf(getParagraphBlock(), getLongParagraphBlock())).build()!!,
                        false, null, true, true, "SDKTestApp",
                        true)),
                    ContentRow.LegacyMessageRow(ContentRow.MessageRow.PartWrapper(part = Part.Builder().withParticipantIsAdmin(false).withBlocks(listOf(getParagraphBlock())).build()!!,
                        true, R.string.intercom_failed_delivery, false, true, "SDKTestApp",
                        true)),
                ),

                input = BottomBarUiState(
                    inputType = ComposerState.TextInput(text = "", hint = StringProvider.StringRes(io.intercom.android.sdk.R.string.intercom_reply_to_conversation)),
                    currentlyTypingState = CurrentlyTypingState(typingIndicatorType = TypingIndicatorType.NONE),
                    inputTypeState = InputTypeState.DEFAULT
                ),
                floatingIndicatorState = FloatingIndicatorState.None,
            ),
            onGifInputSelected = {},
            onMediaInputSelected = {},
            onScrolled = ConversationScreenContentPreviewOnScrolled,
            onJumpToBottomButtonClicked = ConversationScreenContentPreviewOnIndexChanged)
    }
}
