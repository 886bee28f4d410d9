/*
 * Supplies a fixed MessageList sample whose rows are built in order with buildList: a temporary
 * expectation notice, a team presence row, three admin message rows and one user message row. The
 * admin rows vary showAdminTag, cornersAligned and which corner of SharpCornersShape is sharp. The
 * last row adds a failed-delivery string resource and sets the remote URL flag. MessageList
 * receives the rows in the order of the add calls, so reordering those calls changes which row
 * comes first. onFocusChange is a no-op, so focus events are dropped.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.SharpCornersShape
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.AvatarType
import io.intercom.android.sdk.models.Header
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.views.compose.longParagraphBlock
import io.intercom.android.sdk.views.compose.paragraphBlock

/**
 * Keeps the buildList call inside the lambda, so the row list is rebuilt each time this composable
 * body runs.
 */
internal val MessageListLambda1: @Composable () -> Unit = {
    MessageList(
        contentRows = buildList<ContentRow> {
            // Adds the plain text notice first; TemporaryExpectationRow takes the message as its
            // only argument here.
            this.add(
                element = ContentRow.TemporaryExpectationRow(
                    "Our response times are slower than usual. We’re working hard to get to your message"
                )
            )
            // Adds a team presence row with the intro Test, a single caption line with no link,
            // three layered-bubble avatars S, T and U, empty pop-up part lists, and isLoading set
            // to false.
            this.add(
                element = ContentRow.TeamPresenceRow(
                    row = TeamPresenceUiState(
                        intro = "Test",
                        presenceDescription = listOf(
                            Header.Expanded.Body(
                                style = Header.Expanded.Style.CAPTION,
                                text = "Active 15m ago",
                                link = null
                            )
                        ),
                        presenceAvatarsType = AvatarType.LAYERED_BUBBLES,
                        presenceAvatarsWrappers = listOf(
                            AvatarWrapper(
                                avatar = Avatar.create(
                                    "",
                                    "S"
                                )
                            ),
                            AvatarWrapper(
                                avatar = Avatar.create(
                                    "",
                                    "T"
                                )
                            ),
                            AvatarWrapper(
                                avatar = Avatar.create(
                                    "",
                                    "U"
                                )
                            )
                        ),
                        avatarPresencePopUpPartsList = listOf(

                        ),
                        avatarPresencePopUpPartsUserList = listOf(

                        ),
                        isLoading = false
                    )
                )
            )
            // Adds an admin message with two blocks, paragraphBlock then longParagraphBlock, that
            // shows the admin tag and keeps the default corner settings; isLastAdminMessage is
            // true on all three admin rows.
            this.add(
                element = ContentRow.LegacyMessageRow(
                    row = ContentRow.MessageRow.PartWrapper(
                        part = Part.Builder()
                            .withParticipantIsAdmin(true)
                            .withBlocks(listOf(paragraphBlock, longParagraphBlock))
                            .build(),
                        hasBeenViewed = false,
                        failedDeliveryTextResId = null,
                        isLastAdminMessage = true,
                        showAdminTag = true,
                        authorName = "SDKTestApp",
                        isRemoteUrl = false
                    )
                )
            )
            // Uses the same single-block admin part but sets showAdminTag to false and
            // cornersAligned to true, and marks only the bottom-end corner sharp; every other
            // SharpCornersShape flag keeps its default.
            this.add(
                element = ContentRow.LegacyMessageRow(
                    row = ContentRow.MessageRow.PartWrapper(
                        part = Part.Builder()
                            .withParticipantIsAdmin(true)
                            .withBlocks(listOf(paragraphBlock))
                            .build(),
                        hasBeenViewed = false,
                        failedDeliveryTextResId = null,
                        isLastAdminMessage = true,
                        showAdminTag = false,
                        authorName = "SDKTestApp",
                        isRemoteUrl = false,
                        cornersAligned = true,
                        sharpCornersShape = SharpCornersShape(
                            bottomEndCornerSharp = true
                        )
                    )
                )
            )
            // Shows the admin tag again, sets cornersAligned to false and marks only the top-start
            // corner sharp, as the counterpart to the row before it.
            this.add(
                element = ContentRow.LegacyMessageRow(
                    row = ContentRow.MessageRow.PartWrapper(
                        part = Part.Builder()
                            .withParticipantIsAdmin(true)
                            .withBlocks(listOf(paragraphBlock))
                            .build(),
                        hasBeenViewed = false,
                        failedDeliveryTextResId = null,
                        isLastAdminMessage = true,
                        showAdminTag = true,
                        authorName = "SDKTestApp",
                        isRemoteUrl = false,
                        cornersAligned = false,
                        sharpCornersShape = SharpCornersShape(
                            topStartCornerSharp = true
                        )
                    )
                )
            )
            // Adds a user message that is not from an admin and is already viewed, with
            // R.string.intercom_failed_delivery as failedDeliveryTextResId, isRemoteUrl set to
            // true and isLastAdminMessage set to false.
            this.add(
                element = ContentRow.LegacyMessageRow(
                    row = ContentRow.MessageRow.PartWrapper(
                        part = Part.Builder()
                            .withParticipantIsAdmin(false)
                            .withBlocks(listOf(paragraphBlock))
                            .build(),
                        hasBeenViewed = true,
                        failedDeliveryTextResId = R.string.intercom_failed_delivery,
                        isLastAdminMessage = false,
                        showAdminTag = true,
                        authorName = "SDKTestApp",
                        isRemoteUrl = true
                    )
                )
            )
        },
        onFocusChange = { }
    )
}
