/*
 * Stores a RowScope lambda that shows the literal text Try Again, and a TimedErrorView composable
 * lambda.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$TimedErrorViewKt` {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Try Again",
        )
    }

    /**
     * Passes isPreview as true and an empty onRetry, so retrying does nothing here.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        TimedErrorView(
            onRetry = {},
            isPreview = true,
        )
    }

}
