/*
 * Holds three fixed composable lambdas, each rendering NextFlightButton with a no-op click handler
 * in one ManualDurationState: Idle, InProgress or Complete; they share no state and need no call
 * order.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import androidx.compose.runtime.Composable

object `ComposableSingletons$NextFlightButtonKt` {
  internal val lambda_1: @Composable () -> Unit = {
    NextFlightButton(flightState = ManualDurationState.Idle, onClick = {})
  }

  /**
   * InProgress carries a progress value of 1000000L, which sets this lambda apart from the Idle
   * case.
   */
  internal val lambda_2: @Composable () -> Unit = {
    NextFlightButton(flightState = ManualDurationState.InProgress(progress = 1000000L),
        onClick = {})
  }

  /**
   * 200000L is 200 seconds, the duration being in milliseconds.
   */
  internal val lambda_3: @Composable () -> Unit = {
    NextFlightButton(flightState = ManualDurationState.Complete(duration = 200000L),
        onClick = {})
  }
}
