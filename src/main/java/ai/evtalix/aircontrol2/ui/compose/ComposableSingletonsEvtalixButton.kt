/*
 * Stores four composable lambdas: two RowScope bodies that show the uppercased submit string, and
 * two EvtalixButton composables that differ only in enabled, true in the second and false in the
 * fourth. Each button builds its own label inline instead of using the RowScope lambdas.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object `ComposableSingletons$EvtalixButtonKt` {
    /**
     * uppercase() does not depend on locale, so the label is converted the same way on every
     * device.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.submit).uppercase(),
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        EvtalixButton(
            onClick = (function@ {
                return@function Unit
            }),
            enabled = true,
        ) {
            Text(
                text = stringResource(R.string.submit).uppercase(),
            )
        }
    }

    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.submit).uppercase(),
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        EvtalixButton(
            onClick = (function@ {
                // As in the enabled button, the click handler only returns Unit.
                return@function Unit
            }),
            enabled = false,
        ) {
            Text(
                text = stringResource(R.string.submit).uppercase(),
            )
        }
    }

}
