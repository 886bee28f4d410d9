/*
 * Keeps one stored composable lambda that renders a 20.dp ElevatedCircularButton showing the close
 * icon.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ElevatedCircleButtonKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        ElevatedCircularButton(
            20.dp,
            icon = R.drawable.ic_close_24,
            contentDescription = "Delete item",
            onClick = (function@ {
                // The click handler only returns Unit, so tapping the button does nothing.
                return@function Unit
            })
        )
    }

}
