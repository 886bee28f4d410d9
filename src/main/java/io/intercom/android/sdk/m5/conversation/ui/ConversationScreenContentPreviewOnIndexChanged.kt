/*
 * No-op Int callback, used as the preview's jump-to-bottom handler.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object ConversationScreenContentPreviewOnIndexChanged : (Int) -> Unit {
    override fun invoke(
        value: Int,
    ) {
    }
}
