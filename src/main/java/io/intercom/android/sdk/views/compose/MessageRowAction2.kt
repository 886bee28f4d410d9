/*
 * Defines a no-op action that ignores its failed image upload data.
 */
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.m5.conversation.states.PendingMessage

val messageRowAction2: (PendingMessage.FailedImageUploadData) -> Unit = {}
