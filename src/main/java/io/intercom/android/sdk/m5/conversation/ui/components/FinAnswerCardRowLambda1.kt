/*
 * Supplies a fixed FinAnswerCardRow sample built from a non-admin Part that holds the articleBlock
 * value and an AI disclaimer, and marks it as already viewed.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.models.AiAnswerInfo
import io.intercom.android.sdk.models.Part

/**
 * Attaches no sources, unlike FinAnswerCardRowLambda2.
 */
internal val FinAnswerCardRowLambda1: @Composable () -> Unit = {
    FinAnswerCardRow(
        adminPart = Part.Builder()
            .withParticipantIsAdmin(false)
            .withBlocks(listOf(articleBlock))
            .withAiAnswerInfo(AiAnswerInfo("This answer was auto generated using AI. There’s a chance it may not be fully correct.", "https://www.vendor.example"))
            .build(),
        hasBeenViewed = true
    )
}
