package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose object singleton class to cache the lambda expressions.
 */
internal object `ComposableSingletons$LoadingItemActionButtonKt` {
  // Composable lambdas that can be cached as singletons and which
  // do not capture any local variables of their use context.
  internal val lambda_1: @Composable () -> Unit = @Composable {
      // Renders the loading button with default layout and a no-op action; capturing no local
      // state lets every call share this one lambda.
      LoadingItemActionButton(
          modifier = Modifier,
          onClick = { }
      )
  }
}
