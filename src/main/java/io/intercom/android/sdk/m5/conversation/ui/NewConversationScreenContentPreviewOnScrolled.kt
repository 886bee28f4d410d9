/*
 * Stateless no-op callback that discards each ConversationScrolledState passed to it.
 */
package io.intercom.android.sdk.m5.conversation.ui

import io.intercom.android.sdk.m5.conversation.states.ConversationScrolledState

internal object NewConversationScreenContentPreviewOnScrolled : (ConversationScrolledState) -> Unit {
    override fun invoke(
        value: ConversationScrolledState,
    ) {
    }
}
