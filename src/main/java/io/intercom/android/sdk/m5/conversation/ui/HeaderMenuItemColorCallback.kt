/*
 * A callback taking a header menu item and a Color, ignoring both and doing nothing.
 */
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem

internal object HeaderMenuItemColorCallback : (HeaderMenuItem, Color) -> Unit {
    override fun invoke(
        item: HeaderMenuItem,
        color: Color,
    ) {}
}
