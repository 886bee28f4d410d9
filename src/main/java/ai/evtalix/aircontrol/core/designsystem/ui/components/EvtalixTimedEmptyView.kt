/*
 * Shows an empty-state placeholder made of an optional tinted info icon and a one-line message,
 * revealed after a short wait. A remembered flag starts at showFirst, and a one-shot effect sets
 * it to true after 800 ms. EvtalixAnimatedVisibilityWrapper receives that flag along with the
 * column content.
 */
package ai.evtalix.aircontrol.core.designsystem.ui.components

import ai.evtalix.aircontrol2.feature.mission.components.EvtalixAnimatedVisibilityWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun EvtalixTimedEmptyView(
    modifier: Modifier = Modifier,
    message: String = "No results found",
    showImage: Boolean = true,
    showFirst: Boolean = false,
) {
    // remember keeps the flag across recompositions, so showFirst is read only on first
    // composition and later changes to it are ignored.
    val show = remember { mutableStateOf(showFirst) }
    // The Unit key runs this effect once per entry into composition rather than on every
    // recomposition; if the view leaves composition before the delay ends, the coroutine is
    // cancelled and the flag is not set.
    LaunchedEffect(Unit) {
        // With showFirst = true the flag is already true, so this wait changes nothing.
        delay(800)
        show.value = true
    }

    EvtalixAnimatedVisibilityWrapper(show.value) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The image variant shows the message in titleLarge, while the text-only variant uses
            // italic bodyLarge; both draw onSurface at 0.75 alpha.
            if (showImage) {
                Image(
                    imageVector = Icons.TwoTone.Info,
                    contentDescription = "Info",
                    modifier = Modifier.size(50.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)),
                )
                // maxLines = 1 cuts a long message to its first line.
                Text(
                    modifier = Modifier
                        .padding(2.dp)
                        .wrapContentSize(align = Alignment.TopStart),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                    text = message,
                )
            } else {
                Text(
                    modifier = Modifier
                        .padding(2.dp)
                        .wrapContentSize(align = Alignment.TopStart),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontStyle = FontStyle.Italic
                    ),
                    text = message,
                )
            }
        }
    }
}
