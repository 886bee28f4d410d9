/*
 * Defines a no-op action that accepts attribute data and ignores it.
 */
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.m5.conversation.states.AttributeData

val messageRowAction3: (AttributeData) -> Unit = {}
