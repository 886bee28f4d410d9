/*
 * Adds deltaY to the animated offset and jumps there at once with snapTo, which stops any
 * animation running on it.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun durationPickerListItemSnap(
    animatedOffset: Animatable<Float, AnimationVector1D>,
    deltaY: Float,
) {
    val offset = animatedOffset.value + deltaY

    animatedOffset.snapTo(offset)
}
