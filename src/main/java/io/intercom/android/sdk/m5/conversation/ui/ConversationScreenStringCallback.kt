/*
 * Accepts a String and does nothing with it.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object ConversationScreenStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
