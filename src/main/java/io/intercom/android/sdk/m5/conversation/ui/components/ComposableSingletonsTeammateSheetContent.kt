/*
 * Wraps two content blocks in composable lambda instances, built once when this object is first
 * used, so callers can share them instead of building new lambdas.
 */
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the composable lambdas of the teammate sheet content as shared singletons.
internal object `ComposableSingletons$TeammateSheetContentKt` {
    /**
     * The unchecked cast narrows the composable lambda to a two-argument function, and false
     * builds it untracked.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1161255513, false,
        TeammateSheetContent1) as Function2<Composer, Int, Unit>

    /**
     * Built like lambda_1, with its own key and the second content block.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1599216802, false,
        TeammateSheetContent2) as Function2<Composer, Int, Unit>
}
