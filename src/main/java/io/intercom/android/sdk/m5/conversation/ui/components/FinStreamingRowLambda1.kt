/*
 * Supplies a fixed full-width FinStreamingRow sample built from a ContentRow.FinStreamingRow that
 * pairs an active avatar in the default AI mood with two paragraph blocks.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.models.AiMood
import io.intercom.android.sdk.models.Avatar

internal val FinStreamingRowLambda1: @Composable () -> Unit = {
    FinStreamingRow(
        modifier = Modifier
            .fillMaxWidth(),
        finStreamingRow = ContentRow.FinStreamingRow(
            avatarWrapper = AvatarWrapper(
                avatar = Avatar.create(
                    "https://assets.vendor.example/avatars/fin.png",
                    "Fin"
                ),
                isActive = true,
                rightAiMood = AiMood.DEFAULT,
                hasAvailabilityDot = false
            ),
            blocks = listOf(
                Block.Builder()
                    .withType("paragraph")
                    .withText("<b>Hello</b> <i>World</i> Three <a href=\"http://test.com\">Four</a")
                    .build(),
                Block.Builder()
                    .withType("paragraph")
                    .withText("Next line")
                    .build(),
            )
        )
    )
}
