/*
 * No-op Int callback; every value it receives is ignored.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object NewConversationScreenContentPreviewOnIndexChanged : (Int) -> Unit {
    override fun invoke(
        value: Int,
    ) {
    }
}
