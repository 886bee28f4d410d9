/*
 * Draws a full-screen overlay tinted with a given color at an opacity supplied by a lambda. While
 * open, taps and the accessibility click action both call onClose; a preview shows it open in
 * black.
 */
package ai.evtalix.aircontrol2.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun Scrim(
    open: Boolean,
    onClose: () -> Unit,
    fraction: () -> Float,
    color: Color,
) {
    // Taps and the accessibility close action are only handled while open
    val dismissSheet = if (open) {
        Modifier
            .pointerInput(onClose) { detectTapGestures { onClose() } }
            .semantics(mergeDescendants = true) {
                contentDescription = "Close"
                onClick {
                    onClose()
                    true
                }
            }
    } else {
        Modifier
    }
    Canvas(
        Modifier
            .fillMaxSize()
            .then(dismissSheet)
    ) {
        // fraction is read during drawing, so a new value redraws without recomposing; 0.2 gives a
        // 20% opaque fill.
        drawRect(color = color, alpha = fraction())
    }
}

@Preview
@Composable
fun PreviewScrim() {
    Scrim(
        open = true,
        onClose = {},
        { 0.2f },
        color = Color.Black,
    )
}
