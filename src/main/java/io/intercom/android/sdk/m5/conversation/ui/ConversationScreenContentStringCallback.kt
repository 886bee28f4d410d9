/*
 * A String callback whose body is empty, so calling it has no effect.
 */
package io.intercom.android.sdk.m5.conversation.ui

internal object ConversationScreenContentStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
