/*
 * Shows a sync icon button that spins without stopping. An endlessly repeating rotation animation
 * writes each angle into state, and that state rotates the ActionButton. The preview wraps the
 * button in the theme with a click that does nothing.
 */
package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SyncingItemActionButtonPreview() {
    EvtalixTheme(false) {
        SyncingItemActionButton(
            onClick = { }
        )
    }
}

@Composable
fun SyncingItemActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: () -> Unit,
) {
    // Holds the current angle in degrees, starting at 0, and is kept across recompositions.
    val animationProgress = remember { mutableStateOf(0F) }
    val animation = remember { Animatable(animationProgress.value) }

    // The constant key launches this once on entering composition, and it is cancelled when the
    // button leaves.
    LaunchedEffect(true) {
        // The target of 0 + 360 is fixed at launch. Restart jumps back to 0 after every 2000 ms
        // loop, so at 500 ms the angle is 90. This call never finishes on its own.
        animation.animateTo(
            targetValue = animationProgress.value + 360F,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
        ) {
            // Copying each frame into state triggers recomposition, which applies the new rotation
            // to ActionButton.
            animationProgress.value = value
        }
    }

    // The rotation is chained after the caller's modifier.
    ActionButton(
        modifier = modifier.rotate(animationProgress.value),
        enabled = enabled,
        onClick = onClick,
        drawable = R.drawable.ic_item_action_syncing,
        contentDescription = "Syncing",
        tint = tint,
    )
}
