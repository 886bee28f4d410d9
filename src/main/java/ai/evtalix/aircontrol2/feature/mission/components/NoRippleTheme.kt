/*
 * Supplies a ripple theme with an unspecified color and zero alpha in all states, so no ripple
 * shows; the suppression allows the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
}
