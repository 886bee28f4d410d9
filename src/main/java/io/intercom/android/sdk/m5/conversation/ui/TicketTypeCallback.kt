/*
 * Callback for a TicketType that does nothing when called.
 */
package io.intercom.android.sdk.m5.conversation.ui

import io.intercom.android.sdk.blocks.lib.models.TicketType

internal object TicketTypeCallback : (TicketType) -> Unit {
    override fun invoke(ticketType: TicketType) {}
}
