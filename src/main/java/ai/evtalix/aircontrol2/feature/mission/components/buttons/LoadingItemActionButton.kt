package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.feature.mission.components.AutoResizeText
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.util.common.models.FontSizeRange
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An action button in the Mission item layout that indicates that an operation is in progress
 * and its current status.
 *
 * @param modifier Modifier to apply to the button.
 * @param enabled If true, the button is enabled and clickable.
 * @param progress The progress, in percent.
 * @param progressColor The color of the progress indicator ring and the percentage text.
 * @param strokeColor The color of the "empty" ring behind the progress indicator.
 * @param onClick Callback to be invoked when the button is clicked.
 */
@Composable fun LoadingItemActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    progress: Double = 0.0,
    progressColor: Color = MaterialTheme.colorScheme.primary,
    strokeColor: Color = progressColor.copy(alpha = 0.75f),
    onClick: () -> Unit) {

    // Visibility is always true, so this wrapper only plays the enter animation when the button
    // first appears.
    AnimatedVisibility(visible = true) {

        // Clicks are dropped while disabled, but the button itself is not disabled, so it still
        // looks and reacts as pressable.
        IconButton(
            onClick = { if (enabled) onClick() },
            modifier = modifier
        ) {

            // One width shared by the empty ring and the progress arc so their strokes match;
            // converted to dp at each use.
            val strokeWidth = 2.5

            // hollow circle to show the "empty" state
            Box(
                modifier = Modifier
                    .fillMaxSize(0.7f)
                    .border(
                        border = BorderStroke(
                            width = strokeWidth.dp,
                            color = strokeColor
                        ),
                        shape = CircleShape
                    )
            )

            // text to show percentage
            AutoResizeText(
                text = "${progress.toInt()}%",
                fontSizeRange = FontSizeRange(4.sp, 9.sp),
                modifier = Modifier
                    .fillMaxSize(0.7f)
                    .wrapContentSize(Alignment.Center),
                color = progressColor,
                style = MaterialTheme.typography.bodySmall
            )

            // Drawn last so the progress arc sits on top of the hollow ring, and at the same 0.7
            // size and stroke width so the two line up. Progress is a percent scaled to 0..1, so
            // 45.0 becomes 0.45.
            CircularProgressIndicator(
                progress = (progress / 100).toFloat(),
                modifier = Modifier.fillMaxSize(0.7f),
                color = progressColor,
                strokeWidth = strokeWidth.dp
            )
        }
    }
}


@Preview(showBackground = true)
@Composable fun LoadingItemActionButtonPreview() {
    // Preview uses the default progress of 0.0, showing the empty ring and "0%".
    EvtalixTheme { LoadingItemActionButton(onClick = { }) }
}
