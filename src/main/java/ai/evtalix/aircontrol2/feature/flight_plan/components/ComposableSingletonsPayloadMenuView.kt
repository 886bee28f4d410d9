/*
 * Provides one shared row-scoped label showing the OK string, upper-cased after lookup by Kotlin's
 * uppercase(), which ignores the device locale.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsPayloadMenuViewKt {
  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = { -> Text(text = stringResource(id =
      R.string.ok).uppercase()) }
}
