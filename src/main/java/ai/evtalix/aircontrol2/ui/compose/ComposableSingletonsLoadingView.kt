/*
 * Holds one stored composable lambda that calls LoadingView with no arguments.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.runtime.Composable

object `ComposableSingletons$LoadingViewKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        LoadingView()
    }

}
