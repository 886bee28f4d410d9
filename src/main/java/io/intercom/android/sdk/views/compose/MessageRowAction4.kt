/*
 * Defines a no-op action that accepts a ticket type and ignores it.
 */
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.blocks.lib.models.TicketType

val messageRowAction4: (TicketType) -> Unit = {}
