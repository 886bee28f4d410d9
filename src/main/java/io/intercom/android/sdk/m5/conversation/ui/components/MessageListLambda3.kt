/*
 * Supplies a shorter fixed MessageList sample with only two rows, the same temporary expectation
 * notice and a team presence row, with no message rows and a no-op onFocusChange.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.AvatarType
import io.intercom.android.sdk.models.Header

/**
 * Differs from MessageListLambda1 by stopping after the presence row and by using a different
 * intro text, so the list has no message rows at all.
 */
internal val MessageListLambda3: @Composable () -> Unit = {
    MessageList(
        contentRows = buildList<ContentRow> {
            // Passes the same delay notice text as MessageListLambda1 as the only constructor
            // argument.
            this.add(
                element = ContentRow.TemporaryExpectationRow(
                    "Our response times are slower than usual. We’re working hard to get to your message"
                )
            )
            // Builds a presence state with the intro Robin, one caption body reading Active 15m
            // ago with no link, three layered-bubble avatars S, T and U in that order that use
            // AvatarWrapper defaults, empty pop-up part lists, and isLoading set to false.
            this.add(
                element = ContentRow.TeamPresenceRow(
                    row = TeamPresenceUiState(
                        intro = "Robin",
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
        },
        onFocusChange = { }
    )
}
