/*
 * Supplies a fixed FinAnswerCardRow sample whose non-admin Part carries the paragraphBlock value,
 * two sources and an AI disclaimer, with hasBeenViewed set to false.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.models.AiAnswerInfo
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Source

internal val FinAnswerCardRowLambda2: @Composable () -> Unit = {
    FinAnswerCardRow(
        adminPart = Part.Builder()
            .withParticipantIsAdmin(false)
            .withBlocks(listOf(paragraphBlock))
            .withSources(
                listOf(
                    Source(
                        teamId = "",
                        type = "other",
                        title = "Changing the date of your stay using our mobile app",
                        url = ""
                    ),
                    Source(
                        teamId = "",
                        type = "article",
                        title = "Cancel your booking",
                        url = ""
                    )
                )
            )
            .withAiAnswerInfo(AiAnswerInfo("This answer was auto generated using AI. There’s a chance it may not be fully correct.", "https://www.vendor.example"))
            .build(),
        hasBeenViewed = false
    )
}
