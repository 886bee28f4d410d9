package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol.core.designsystem.ui.components.EvtalixTimedEmptyView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the auto-complete text view.
 */
internal object `ComposableSingletons$EvtalixAutoCompleteTextViewKt` {
    /**
     * Takes any value and renders nothing, so it can be passed wherever an empty composable slot
     * is required.
     */
    internal var lambda_1: @Composable (Any?) -> Unit = {
    }

    // Empty-state item shown when there are no suggestions.
    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            EvtalixTimedEmptyView(isLoading = false)
        }
}
