package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue

/**
 * Flings from the current value with [initialVelocity]: the decay decides where the fling would
 * stop, [adjustTarget] moves that point (e.g. onto a row), and the value animates there.
 */
suspend fun Animatable<Float, AnimationVector1D>.fling(
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>,
    adjustTarget: (Float) -> Float,
): AnimationResult<Float, AnimationVector1D> {
    val target = adjustTarget(animationSpec.calculateTargetValue(value, initialVelocity))
    return animateTo(target, initialVelocity = initialVelocity)
}
