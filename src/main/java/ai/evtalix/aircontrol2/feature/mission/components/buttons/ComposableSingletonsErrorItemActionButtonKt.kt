package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose object singleton class to cache the lambda expressions.
 */
internal object `ComposableSingletons$ErrorItemActionButtonKt` {
  // Composable lambdas that can be cached as singletons and which
  // do not capture any local variables of their use context.
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // The empty onClick makes taps ignored, and the bare Modifier adds no size or padding; no
      // captured values keep this lambda reusable.
      ErrorItemActionButton(
          modifier = Modifier,
          onClick = { }
      )
  }
}
