/*
 * Holds one fixed composable lambda that renders PipCompass at 100 dp, using the uxsdk_ic_home
 * drawable from the dji.v5.ux resources and a no-op click handler.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object `ComposableSingletons$PipCompassKt` {
  internal val lambda_1: @Composable () -> Unit = {
    PipCompass(
      painter = painterResource(id = dji.v5.ux.R.drawable.uxsdk_ic_home),
      imageSize = 100.dp,
      contentDescription = "Compass",
      onClick = {}
    )
  }
}
