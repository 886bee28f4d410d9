/*
 * Scrolls a ScrollState to its current maximum, the bottom, in a coroutine launched when invoked.
 * The launch means invoke returns without waiting for the scroll.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.foundation.ScrollState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollToBottomAction(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
}
