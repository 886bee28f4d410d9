/*
 * Gives the cached-item action a fixed drawable and the "Cached" content description, then hands
 * rendering to ActionButton. The tint defaults to the theme's primary colour instead of
 * onSurfaceVariant. A preview renders it inside EvtalixTheme with a no-op click.
 */
package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CachedItemActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
) {
    ActionButton(
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        onClick = onClick,
        drawable = R.drawable.ic_item_action_cached,
        contentDescription = "Cached",
    )
}

@Preview
@Composable
fun CachedItemActionButtonPreview() {
    EvtalixTheme(false) {
        // Only onClick is supplied, so the preview shows the enabled state with the primary tint.
        CachedItemActionButton(onClick = {})
    }
}
