package ai.evtalix.aircontrol2.feature.media_library.components.library

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Bar of the media library: a start button, a centred part and an end button over a black
 * background of the given alpha. A disabled panel is dimmed and its buttons take no clicks.
 */
@Composable
fun MediaPanel(
    alpha: Float = 1f,
    isEnabled: Boolean = true,
    startButton: @Composable () -> Unit,
    endButton: @Composable () -> Unit,
    centerButton: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.black).copy(alpha = alpha))
            .padding(horizontal = 16.dp)
            .alpha(if (isEnabled) 1f else 0.5f)
            .pointerInput(isEnabled) {
                // A disabled panel takes every touch before its buttons see it.
                if (!isEnabled) {
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                        }
                    }
                }
            }
    ) {
        Box(modifier = Modifier.align(Alignment.CenterStart)) { startButton() }
        Box(modifier = Modifier.align(Alignment.Center)) { centerButton() }
        Box(modifier = Modifier.align(Alignment.CenterEnd)) { endButton() }
    }
}
