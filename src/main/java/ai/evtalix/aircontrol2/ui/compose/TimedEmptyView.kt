/*
 * Shows an empty-state message, with an optional tinted info icon above it, that animates into
 * view after an 800 ms delay unless the caller asks for it to be visible from the start. A
 * remembered boolean drives AnimatedVisibility, and a one-time LaunchedEffect flips it to true.
 * The preview renders the view already visible inside the app theme.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun TimedEmptyView(
    modifier: Modifier = Modifier,
    message: String = "No results found",
    showImage: Boolean = true,
    showFirst: Boolean = false,
) {
    // Remembered, so the flag survives recomposition; with showFirst = true it starts visible, and
    // the later assignment to true changes nothing.
    val show = remember { mutableStateOf(showFirst) }
    // Reveal the view after a short delay
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs only when the view enters composition; later changes to
        // message or showFirst do not restart the wait. With showFirst = false the area stays
        // blank for 800 ms.
        delay(800)
        show.value = true
    }
    // Nothing here ever sets the flag back to false, so once revealed the content stays visible
    // for the life of this composition.
    AnimatedVisibility(visible = show.value) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The icon variant uses titleLarge for the message, while the text-only branch uses
            // italic bodyLarge; both share the same dimmed onSurface colour and one-line limit.
            if (showImage) {
                Image(
                    modifier = Modifier.size(50.dp),
                    imageVector = Icons.TwoTone.Info,
                    colorFilter = ColorFilter.tint(
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)
                    ),
                    contentDescription = "Info"
                )
                // The caller's modifier is applied only to the Column, so padding or width set by
                // callers does not reach the icon or text directly.
                Text(
                    modifier = Modifier
                        .padding(2.dp)
                        .wrapContentSize(Alignment.TopStart),
                    text = message,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            else {
                Text(
                    modifier = Modifier
                        .padding(2.dp)
                        .wrapContentSize(Alignment.TopStart),
                    text = message,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(fontStyle = FontStyle.Italic)
                )
            }
        }
    }

}

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun TimedEmptyViewPreview() {
    EvtalixTheme(false) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // showFirst = true makes the content visible immediately, so the preview does not
            // depend on the delayed effect running.
            TimedEmptyView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                message = "No Orders Found",
                showImage = true,
                showFirst = true
            )
        }
    }
}
