/*
 * Keeps media panel composable lambdas as shared object fields: a back button and a "Select" text
 * button whose clicks do nothing, plus one empty lambda.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.library

import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaBackButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaTextButton
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MediaPanelKt` {
  internal var lambda_1: @Composable () -> Unit = {
    MediaBackButton(onClick = {
    })
  }

  internal var lambda_2: @Composable () -> Unit = {
    MediaTextButton("Select", onClick = {
    })
  }

  internal var lambda_3: @Composable () -> Unit = {
  }
}
