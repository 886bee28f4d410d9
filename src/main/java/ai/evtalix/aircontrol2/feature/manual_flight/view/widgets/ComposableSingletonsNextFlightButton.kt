package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import androidx.compose.runtime.Composable

/**
 * Holds one fixed composable per NextFlightButton state, so each state can be rendered on its own
 * with a no-op dismiss.
 */
object `ComposableSingletons$NextFlightButtonKt` {
  internal val lambda_1: @Composable () -> Unit = {
    NextFlightButton(state = ManualDurationState.Idle, onDismiss = {})
  }

  internal val lambda_2: @Composable () -> Unit = {
    NextFlightButton(state = ManualDurationState.InProgress(elapsedMs = 1000000L),
        onDismiss = {})
  }

  /**
   * 200000L is 200 seconds, if elapsedMs is milliseconds as named.
   */
  internal val lambda_3: @Composable () -> Unit = {
    NextFlightButton(state = ManualDurationState.Complete(elapsedMs = 200000L),
        onDismiss = {})
  }
}
