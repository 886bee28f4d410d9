package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose object singleton class to cache the lambda expressions.
 */
internal object `ComposableSingletons$QueuedItemActionButtonKt` {
  // Composable lambdas that can be cached as singletons and which
  // do not capture any local variables of their use context.
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // Default layout and an empty onClick leave taps with no effect; because it captures
      // nothing, this lambda is shared as a singleton.
      QueuedItemActionButton(
          modifier = Modifier,
          onClick = { }
      )
  }
}
