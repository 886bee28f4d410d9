package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Singleton lambda for the icon marking a grid item that holds several photos.
 *
 * This is initialized once and reused across compositions.
 */
internal val multiPhotoIcon: @Composable () -> Unit =
    @Composable {
      // White tint assumes the icon is drawn over image content.
      Icon(
          painter = painterResource(id = R.drawable.baseline_layers_24),
          contentDescription = "multi-photo",
          tint = Color.White)
    }
