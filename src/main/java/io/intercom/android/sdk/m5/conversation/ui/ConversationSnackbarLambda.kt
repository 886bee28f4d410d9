/*
 * Shows the conversation screen's snackbars. SnackbarHost displays the current message of the
 * given state with a default Material 3 Snackbar.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** Snackbar host of the conversation screen. */
internal class ConversationSnackbarLambda(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        // A message appears only when something calls showSnackbar on this same SnackbarHostState.
        SnackbarHost(snackbarHostState) { snackbarData ->
            Snackbar(snackbarData)
        }
    }
}
