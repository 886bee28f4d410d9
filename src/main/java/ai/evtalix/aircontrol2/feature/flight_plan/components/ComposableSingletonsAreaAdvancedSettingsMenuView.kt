/*
 * Holds fixed Compose content for an area advanced-settings menu as shared single instances: a
 * white left-chevron icon, night-mode enable and disable labels, and centered camera-angle info
 * text. Each resource is looked up only when its lambda runs inside composition, not when the
 * object is created.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

internal object ComposableSingletonsAreaAdvancedSettingsMenuViewKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = { -> Icon(painter = painterResource(id =
      R.drawable.ic_chevron_left), contentDescription = "Back Icon", tint = colorResource(id =
      R.color.white)) }

  /**
   * The RowScope receiver means these two labels fit only slots that give a row-scoped content
   * block.
   */
  @JvmField
  val lambda_2: @Composable RowScope.() -> Unit = { -> Text(text = stringResource(id =
      R.string.night_mode_enable)) }

  @JvmField
  val lambda_3: @Composable RowScope.() -> Unit = { -> Text(text = stringResource(id =
      R.string.night_mode_disable)) }

  @JvmField
  val lambda_4: @Composable () -> Unit = { -> Text(text = stringResource(id =
      R.string.custom_camera_angle_info), textAlign = TextAlign.Center) }
}
