/*
 * Shows or hides content with animation: it fades in from 30% opacity, and on hiding it slides,
 * collapses its height and fades out together.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

@Composable
fun EvtalixAnimatedVisibilityWrapper(visible: Boolean, content: @Composable() () -> Unit) {
    // Transitions joined with + run at once, so shrinking frees the layout space rather than
    // leaving a gap.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            initialAlpha = .3f,
        ),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(
            targetAlpha = 0f,
        ),
    ) {
        content()
    }
}
