package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose object singleton class to cache the lambda expressions.
 */
internal object `ComposableSingletons$NormalItemActionButtonKt` {
  // Composable lambdas that can be cached as singletons and which
  // do not capture any local variables of their use context.
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // A no-op onClick and bare Modifier give default layout with taps ignored; with nothing
      // captured, this single instance serves all callers.
      NormalItemActionButton(
          modifier = Modifier,
          onClick = { }
      )
  }
}
