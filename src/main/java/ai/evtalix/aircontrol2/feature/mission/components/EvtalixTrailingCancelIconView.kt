/*
 * Draws an outlined cancel icon. When enabled, it is clickable with an unbounded ripple. When
 * disabled, it is a faded copy with no click handling.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

@Suppress("DEPRECATION_ERROR")
@Composable fun TrailingCancelIconView(
  modifier: Modifier = Modifier,
  contentDescription: String = "",
  enabled:Boolean = true,
  onClick: () -> Unit,
) {
  // The flag picks between two separate icons rather than passing enabled to clickable, so the
  // disabled icon has no click handler at all.
  if (enabled) {
    // Passing bounded = false lets the ripple spread beyond the icon's own bounds when it is
    // tapped.
    Icon(
      imageVector = Icons.Outlined.Cancel,
      contentDescription = contentDescription,
      modifier = modifier
        .clickable(
          interactionSource = MutableInteractionSource(),
          indication = rememberRipple(bounded = false),
          onClick = onClick
        )
    )
  } else {
    // Alpha 0.25f draws the icon at a quarter of its opacity, and the caller's modifier is still
    // applied.
    Icon(
      imageVector = Icons.Outlined.Cancel,
      contentDescription = contentDescription,
      modifier = modifier.alpha(0.25f)
    )
  }
}
