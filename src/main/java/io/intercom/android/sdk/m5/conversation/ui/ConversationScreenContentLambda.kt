/*
 * Packages every piece of state and every callback the conversation screen needs into constructor
 * fields, so the layout can be passed around as a plain composable function value. When the value
 * is called, invoke hands these fields to four slot composables. Several objects reach more than
 * one slot, so the slots act on the same instances: uiState, coroutineScope, scrollState,
 * trackMetric, navigateToTicketDetail and navigateToAnotherConversation among them. Every field is
 * a val read only when invoke runs. A changed uiState or a changed callback therefore reaches the
 * screen only through a new instance of this class.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import io.intercom.android.sdk.blocks.lib.models.TicketType
import io.intercom.android.sdk.m5.conversation.metrics.MetricData
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.states.PendingMessage
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.TextInputSource
import io.intercom.android.sdk.m5.conversation.utils.BoundState
import io.intercom.android.sdk.m5.conversation.utils.KeyboardState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption
import io.intercom.android.sdk.ui.ReplySuggestion
import kotlinx.coroutines.CoroutineScope

/**
 * Root content composable that sets up the transparent Scaffold with:
 * - Top bar
 * - Bottom bar with the composer
 * - Content area with the conversation body
 * - Snackbar host
 */
internal class ConversationScreenContentLambda(
    private val modifier: Modifier,
    private val boundState: BoundState,
    private val uiState: ConversationUiState,
    private val onBackClick: () -> Unit,
    private val navigateToTicketDetail: () -> Unit,
    private val navigateToHelpCenter: (Color) -> Unit,
    private val onMenuClicked: (HeaderMenuItem, Color) -> Unit,
    private val trackMetric: (metric: MetricData) -> Unit,
    private val onTitleClicked: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: MutableState<Boolean>,
    private val keyboardAsStateDelegate: State<KeyboardState>,
    private val onInputChange: (ComposerInputType) -> Unit,
    private val onNewConversationClicked: () -> Unit,
    private val startConversationFromHome: () -> Unit,
    private val navigateToAnotherConversation: (String) -> Unit,
    private val scrollState: ScrollState,
    private val onSendMessage: (text: String, messageSource: TextInputSource) -> Unit,
    private val onGifInputSelected: () -> Unit,
    private val onMediaInputSelected: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onRetryClick: () -> Unit,
    private val onConversationClick: (String) -> Unit,
    private val openTicket: (String) -> Unit,
    private val onSuggestionClick: (ReplySuggestion) -> Unit,
    private val onReplyClicked: (ReplyOption) -> Unit,
    private val onRetryMessageClicked: (Part) -> Unit,
    private val onRetryImageClicked: (PendingMessage.FailedImageUploadData) -> Unit,
    private val onSubmitAttribute: (AttributeData) -> Unit,
    private val onCreateTicket: (TicketType) -> Unit,
    private val onJumpToBottomButtonClicked: (Int) -> Unit,
    private val density: Density,
) : (@Composable (() -> Unit)) {

    // Implementing the composable function type lets an instance stand wherever a @Composable ()
    // -> Unit is expected. Compose calls this body on each recomposition of the caller. Each call
    // rebuilds the whole Scaffold from the captured fields, and nothing is cached between calls.
    @Composable
    override fun invoke() {
        // The bottom bar gets its arguments by position, unlike the other slots. Their order must
        // match the parameter order of ConversationScreenContentBottomBar, and swapping two
        // arguments of the same type would still compile. The content lambda passes on the
        // paddingValues that Scaffold works out from its bars, so the body can keep clear of them.
        // With containerColor set to Color.Transparent, Scaffold paints no background of its own,
        // so whatever is drawn behind it shows through.
        Scaffold(
            modifier = modifier,
            topBar = {
                ConversationScreenContentTopBar(
                    boundState = boundState,
                    uiState = uiState,
                    onBackClick = onBackClick,
                    navigateToTicketDetail = navigateToTicketDetail,
                    navigateToHelpCenter = navigateToHelpCenter,
                    onMenuClicked = onMenuClicked,
                    trackMetric = trackMetric,
                    onTitleClicked = onTitleClicked,
                    keyboardController = keyboardController,
                    coroutineScope = coroutineScope,
                    openBottomSheet = openBottomSheet,
                    keyboardAsStateDelegate = keyboardAsStateDelegate
                )
            },
            bottomBar = {
                ConversationScreenContentBottomBar(
                    uiState,
                    onInputChange,
                    onNewConversationClicked,
                    startConversationFromHome,
                    trackMetric,
                    navigateToAnotherConversation,
                    coroutineScope,
                    scrollState,
                    onSendMessage,
                    onGifInputSelected,
                    openBottomSheet,
                    onMediaInputSelected,
                    keyboardController,
                    keyboardAsStateDelegate
                )
            },
            snackbarHost = {
                ConversationScreenContentSnackbar(
                    snackbarHostState = snackbarHostState,
                )
            },
            containerColor = Color.Transparent,
            content = { paddingValues ->

                ConversationScreenContentBody(
                    paddingValues = paddingValues,
                    uiState = uiState,
                    onRetryClick = onRetryClick,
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
                    density = density
                )
            }
        )
    }
}
