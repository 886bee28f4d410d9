/*
 * Shows an error panel with an icon, a one-line message and a half-width retry button. The panel
 * appears through AnimatedVisibility after an 800 ms delay, or at once when showFirst is true. A
 * single remembered flag drives the reveal.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Error
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun TimedErrorView(
    modifier: Modifier = Modifier,
    message: String = "Unknown error, please try again.",
    onClickRetry: () -> Unit,
    showFirst: Boolean = false
) {
    // The flag starts from showFirst. It is remembered without a key, so a later change to
    // showFirst does not reset it.
    var show by remember {
        mutableStateOf(showFirst)
    }

    // This runs on every recomposition, not just the first, so it can log more than once per
    // error.
    Log.d("TAG", "TimedErrorView: ShowingError")

    // Reveal the error after a short delay
    LaunchedEffect(key1 = Unit) {
        // The effect is keyed on Unit, so it launches once on entering composition. If the view
        // leaves composition before 800 ms pass, the effect is cancelled and the flag keeps its
        // old value.
        delay(800)
        show = true
    }

    // Until the flag turns true, nothing inside is composed.
    AnimatedVisibility(
        visible = show
    ) {
        // The caller's modifier goes first; fillMaxSize, padding and wrapContentSize then center
        // the column in the space left.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(12.dp)
                .wrapContentSize(align = Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Image(
                imageVector = Icons.TwoTone.Error,
                contentDescription = "Error",
                modifier = Modifier.size(50.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error)
            )

            // With maxLines = 1, long messages are cut to a single line.
            Text(
                text = message,
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.colorScheme.error,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )

            // The retry button takes half the available width and passes onClickRetry straight
            // through.
            EvtalixButton(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth(.5f),
                onClick = onClickRetry,
                enabled = true) {

            }
        }
    }
}

@PreviewLightDark
@Composable
fun TimedErrorViewPreview() {

    // The preview passes darkTheme = false for both of the light and dark previews.
    EvtalixTheme(darkTheme = false) {
    }
}
