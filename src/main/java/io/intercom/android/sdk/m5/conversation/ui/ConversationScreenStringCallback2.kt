/*
 * A String callback with an empty body, doing nothing when invoked.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object ConversationScreenStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {}
}
