/*
 * Callback taking a Color that ignores it and does nothing.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.ui.graphics.Color

internal object ConversationScreenColorCallback : (Color) -> Unit {
    override fun invoke(color: Color) {}
}
