/*
 * Draws one icon button from a vector drawable resource and wraps it in an AnimatedVisibility
 * whose visibility is fixed to true. The enabled flag never disables the IconButton itself. It
 * only gates the forwarded click and changes the icon tint, so a disabled button still receives
 * presses.
 */
package ai.evtalix.aircontrol2.feature.mission.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: () -> Unit,
    @DrawableRes drawable: Int,
    contentDescription: String,
) {
    AnimatedVisibility(
        visible = true,
    ) {
        IconButton(
            // The button itself stays enabled; clicks are ignored while disabled.
            onClick = {
                if (enabled) {
                    onClick()
                }
            },
            modifier = modifier,
        ) {
            // While disabled, the tint alpha is set to exactly 0.5 rather than halved. A tint that
            // already has alpha 0.3 therefore becomes more opaque when disabled.
            Icon(
                imageVector = ImageVector.vectorResource(drawable),
                contentDescription = contentDescription,
                tint = if (enabled) tint else tint.copy(alpha = 0.5f),
            )
        }
    }
}
