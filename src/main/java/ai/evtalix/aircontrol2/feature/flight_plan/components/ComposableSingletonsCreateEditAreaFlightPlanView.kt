/*
 * Keeps three shared composable text blocks for creating or editing an area flight plan: clear and
 * cancel labels typed for row-scoped slots, and a delete-all-waypoints message drawn in black.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsCreateEditAreaFlightPlanViewKt {
  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = { -> Text(text = stringResource(id =
      R.string.clear)) }

  @JvmField
  val lambda_2: @Composable RowScope.() -> Unit = { -> Text(text = stringResource(id =
      R.string.cancel)) }

  @JvmField
  val lambda_3: @Composable () -> Unit = { -> Text(text = stringResource(id =
      R.string.delete_all_waypoints_message), color = Color.Black) }
}
