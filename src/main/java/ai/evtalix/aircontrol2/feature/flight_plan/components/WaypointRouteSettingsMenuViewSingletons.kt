/*
 * Keeps the route settings menu's fixed pieces as values on one object, so every reference returns
 * the same lambda instance. The RowScope labels must be invoked inside a Row-scoped slot. The
 * image and warning take no receiver and can go in any composable slot.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Composable singletons. Holds the composable lambdas of the waypoint route settings menu statically.
 */
object WaypointRouteSettingsMenuViewSingletons {
  // Renders nothing.
  internal val emptyConfirm: @Composable () -> Unit = {
  }
  /**
   * Loads the illustration from a drawable resource and gives it a literal content description for
   * accessibility services.
   */
  internal val waypointTravelTypesImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = ai.evtalix.aircontrol2.R.drawable.waypoint_travel_types),
        contentDescription = "Waypoint Travel Types Image")
  }
  /**
   * Shows the night_mode_enable string in black bold, like the payload menu's OK label but without
   * uppercasing.
   */
  internal val climbToStartEnableLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = ai.evtalix.aircontrol2.R.string.night_mode_enable),
        color = colorResource(id = ai.evtalix.aircontrol2.R.color.black),
        fontWeight = FontWeight.Bold)
  }
  /**
   * Same as the payload menu's cancel label: black, at normal weight.
   */
  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = ai.evtalix.aircontrol2.R.string.cancel),
        color = colorResource(id = ai.evtalix.aircontrol2.R.color.black))
  }
  /**
   * Centres each line of the warning; size and colour come from the surrounding text style.
   */
  internal val climbToStartWarning: @Composable () -> Unit = {
    Text(text = stringResource(id = ai.evtalix.aircontrol2.R.string.climb_to_start_warning),
        textAlign = TextAlign.Center)
  }
}
