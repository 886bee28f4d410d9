/*
 * Stateless no-op scroll callback; the conversation preview passes it as onScrolled.
 */
package io.intercom.android.sdk.m5.conversation.ui

import io.intercom.android.sdk.m5.conversation.states.ConversationScrolledState

internal object ConversationScreenContentPreviewOnScrolled : (ConversationScrolledState) -> Unit {
    override fun invoke(
        value: ConversationScrolledState,
    ) {
    }
}
