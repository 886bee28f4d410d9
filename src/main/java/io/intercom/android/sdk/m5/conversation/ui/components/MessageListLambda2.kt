/*
 * Renders the MessageListLambda1 sample inside a Material 3 Surface, which gives it a themed
 * background.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val MessageListLambda2: @Composable () -> Unit = {
    Surface(
        content = MessageListLambda1
    )
}
