/*
 * Holds six fixed composable bodies that render parts of the expanded team presence layout with
 * hard-coded data. One shows a description line. The other five call ExpandedTeamPresenceAvatars
 * with LAYERED_BUBBLES, an empty bubbleText and a plain Modifier, and their avatar lists grow from
 * none to four. Each value is a top-level property that can be passed anywhere a @Composable () ->
 * Unit is expected, so changing one sample leaves the others untouched.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.models.Avatar
import io.intercom.android.sdk.models.AvatarType

/**
 * Passes a literal timestamp string, so the text never reflects a real update time.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    ExpandedTeamPresenceDescription("Last updated at 08:40")
}

/**
 * Passes an empty avatar list, which covers the zero-avatar case of the layered layout.
 */
internal val `lambda-2`: @Composable () -> Unit = {
    ExpandedTeamPresenceAvatars(
        avatarWrappers = listOf(),
        avatarType = AvatarType.LAYERED_BUBBLES,
        bubbleText = "",
        modifier = Modifier
    )
}

/**
 * Passes one avatar with the initial S; its availability dot is switched off, as it is in every
 * sample in this file.
 */
internal val `lambda-3`: @Composable () -> Unit = {
    ExpandedTeamPresenceAvatars(
        avatarWrappers = listOf(
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "S"
                ),
                hasAvailabilityDot = false,
            )
        ),
        avatarType = AvatarType.LAYERED_BUBBLES,
        bubbleText = "",
        modifier = Modifier
    )
}

/**
 * Passes two avatars, S then T, to cover the two-avatar case.
 */
internal val `lambda-4`: @Composable () -> Unit = {
    ExpandedTeamPresenceAvatars(
        avatarWrappers = listOf(
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "S"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "T"
                ),
                hasAvailabilityDot = false,
            )
        ),
        avatarType = AvatarType.LAYERED_BUBBLES,
        bubbleText = "",
        modifier = Modifier
    )
}

/**
 * Passes three avatars, S, T and U, in that order.
 */
internal val `lambda-5`: @Composable () -> Unit = {
    ExpandedTeamPresenceAvatars(
        avatarWrappers = listOf(
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "S"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "T"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "U"
                ),
                hasAvailabilityDot = false,
            )
        ),
        avatarType = AvatarType.LAYERED_BUBBLES,
        bubbleText = "",
        modifier = Modifier
    )
}

/**
 * Passes four avatars, S through V; the counts of 0 to 4 across these values let each list size be
 * checked on its own.
 */
internal val `lambda-6`: @Composable () -> Unit = {
    ExpandedTeamPresenceAvatars(
        avatarWrappers = listOf(
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "S"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "T"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "U"
                ),
                hasAvailabilityDot = false,
            ),
            AvatarWrapper(
                avatar = Avatar.create(
                    "",
                    "V"
                ),
                hasAvailabilityDot = false,
            )
        ),
        avatarType = AvatarType.LAYERED_BUBBLES,
        bubbleText = "",
        modifier = Modifier
    )
}
