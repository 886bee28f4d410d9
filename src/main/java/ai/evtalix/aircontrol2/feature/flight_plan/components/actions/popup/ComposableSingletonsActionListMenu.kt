/*
 * Holds two fixed composable lambdas for lazy list items: one draws the flight-plan menu divider,
 * the other a header. Because they are vals on an object, callers pass the same lambda instances
 * every time.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.widgets.FlightPlanMenuDivider
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsActionListMenu {
  internal val divider: @Composable LazyItemScope.() -> Unit = {
    FlightPlanMenuDivider()
  }
  /**
   * The header text and its white color both come from resources, with 4 dp of padding on the
   * start side only.
   */
  internal val aircraftActionHeader: @Composable LazyItemScope.() -> Unit = {
    Text(stringResource(R.string.aircraft_action), Modifier.padding(start = 4.dp), colorResource(R.color.white))
  }
}
