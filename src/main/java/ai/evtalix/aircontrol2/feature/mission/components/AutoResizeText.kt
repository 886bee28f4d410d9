/*
 * Draws single-line text that shrinks itself to fit its width, while keeping each oversized
 * attempt hidden. Each layout pass checks for overflow and may lower the size, which triggers
 * another layout. The text is drawn only once a size is settled.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.util.common.models.FontSizeRange
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text on one line that starts at the largest size of [fontSizeRange] and shrinks by 1sp while it
 * overflows, down to the smallest size.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    // Both states are keyed on text and range, so new text restarts at the largest size and is
    // hidden again until it fits.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    // With max 20sp and min 12sp, text that first fits at 17sp is laid out at 20, 19, 18 and 17,
    // and is drawn only at 17.
    Text(
        text = text,
        color = color,
        maxLines = 1,
        softWrap = false,
        style = style,
        fontSize = fontSize,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        onTextLayout = { result ->
            if (result.didOverflowWidth && fontSize.value - 1f >= fontSizeRange.min.value) {
                // Changing the size recomposes the text and lays it out again, which calls this
                // callback once more.
                fontSize = (fontSize.value - 1f).sp
            } else {
                // This is reached when the text fits, or when one more step would fall below the
                // minimum. Text still too wide at the minimum is drawn at that size.
                readyToDraw = true
            }
        }
    )
}
