/*
 * Defines a no-argument action whose body does nothing when invoked.
 */
package io.intercom.android.sdk.views.compose

val messageRowAction1: () -> Unit = {}
