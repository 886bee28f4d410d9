/*
 * Holds one stored composable that renders TimedEmptyView with showImmediately and isPreview both
 * true.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object `ComposableSingletons$TimedEmptyViewKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        TimedEmptyView(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            showImmediately = true,
            isPreview = true,
        )
    }

}
