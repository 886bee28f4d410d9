package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose object singleton class to cache the lambda expressions.
 */
internal object `ComposableSingletons$SyncingItemActionButtonKt` {
  // Composable lambdas that can be cached as singletons and which
  // do not capture any local variables of their use context.
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // Uses the bare Modifier and a no-op onClick, so taps do nothing; with no captured state,
      // one cached lambda covers every call.
      SyncingItemActionButton(
          modifier = Modifier,
          onClick = { }
      )
  }
}
