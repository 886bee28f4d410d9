/*
 * Holds three fixed text composables as values on one object, so every reference returns the same
 * lambda instance rather than building a new one. The two RowScope lambdas can only be invoked
 * inside a Row-scoped slot; the third has no receiver.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Composable singletons. Holds the composable lambdas of the waypoint payload menu statically.
 */
object WaypointPayloadMenuViewSingletons {
  /**
   * Uppercases the localized ok string when it renders, so the label shows in capitals whatever
   * casing the resource uses; Kotlin's uppercase() ignores the device locale.
   */
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = ai.evtalix.aircontrol2.R.string.ok).uppercase(),
      color = colorResource(id = ai.evtalix.aircontrol2.R.color.black),
      fontWeight = FontWeight.Bold
    )
  }
  /**
   * Unlike lambda1, the cancel text keeps the resource's own casing and normal weight.
   */
  internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = ai.evtalix.aircontrol2.R.string.cancel),
      color = colorResource(id = ai.evtalix.aircontrol2.R.color.black)
    )
  }
  /**
   * Has no receiver, so it fits a title slot outside a Row; its colour comes from the surrounding
   * text style.
   */
  internal val lambda3: @Composable () -> Unit = {
    Text(
      text = stringResource(id = ai.evtalix.aircontrol2.R.string.change_altitude_mode),
      fontSize = 16.sp,
      fontWeight = FontWeight.Bold
    )
  }
}
