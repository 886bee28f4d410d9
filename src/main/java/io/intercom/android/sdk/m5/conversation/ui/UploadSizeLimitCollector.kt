/*
 * Handles collected UI effects by reacting only to ShowUploadSizeLimitDialog. Every other effect
 * falls through to the empty else branch and is ignored.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.MutableState
import io.intercom.android.sdk.m5.conversation.states.ConversationUiEffect
import kotlinx.coroutines.flow.FlowCollector

internal class UploadSizeLimitCollector(
    private val showUploadSizeLimitDialog: MutableState<Pair<Boolean, String>>,
) : FlowCollector<ConversationUiEffect> {
    override suspend fun emit(value: ConversationUiEffect) {
        when (value) {
            is ConversationUiEffect.ShowUploadSizeLimitDialog -> {
                // Setting the whole Pair at once changes the visible flag and the limit text from
                // the effect together.
                showUploadSizeLimitDialog.value = Pair(true, value.uploadSizeLimitMB)
            }
            else -> {}
        }
    }
}
