/*
 * Wraps the Material 3 Button in a full-width, fixed-height style with the app's brand colours,
 * and previews it in an enabled and a disabled state. Callers pass the label as a RowScope content
 * lambda, so text and icons inside the button are laid out in a row.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.theme.Blue800
import ai.evtalix.aircontrol2.theme.GrayButton
import ai.evtalix.aircontrol2.theme.GrayButtonText
import ai.evtalix.aircontrol2.theme.White
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

/**
 * backgroundColor and foregroundColor apply only while enabled. When enabled is false, the
 * container and content switch to GrayButton and GrayButtonText, whatever colours the caller
 * passed.
 */
@Composable
fun EvtalixButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Blue800,
    foregroundColor: Color = White,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable (RowScope.() -> Unit)
) {
    // The caller's modifier comes first, then full width, 16dp padding and the 60dp height.
    // Because the padding comes before the height, the 60dp is measured inside the inset, so the
    // button takes 16 + 60 + 16 = 92dp of vertical space.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(60.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = foregroundColor,
            disabledContainerColor = GrayButton,
            disabledContentColor = GrayButtonText
        ),
        content = content
    )
}

@PreviewLightDark
@Composable
fun EvtalixButtonNormalState() {
    EvtalixTheme(true) {
        EvtalixButton(
            onClick = {}
        ) {
            Text(
                text = "Start Flight",
            )
        }
    }
}

/**
 * Uses the same theme arguments as the normal-state preview, so the only difference shown is the
 * switch to the grey disabled colours.
 */
@PreviewLightDark
@Composable
fun EvtalixButtonDisabledState() {
    EvtalixTheme(true) {
        EvtalixButton(
            onClick = {},
            enabled = false
        ) {
            Text(
                text = "Reconnect Controller",
            )
        }
    }
}
