/*
 * Hosts the view-based shimmer widget in Compose: a Box sized and clipped to the given dp values
 * holds the widget, which gets the same sizes in pixels for the current density.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.ui.widgets.FabulousShimmerView
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun FabulousShimmerView(
    modifier: Modifier,
    height: Dp,
    width: Dp,
    cornerRadius: Dp,
) {
    val density = LocalDensity.current
    // For example, 100.dp at density 2.0 becomes 200f pixels.
    val heightPx = with(density) { height.toPx() }
    val widthPx = with(density) { width.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    Box(
        modifier =
            modifier
                .width(width)
                .height(height)
                .clip(RoundedCornerShape(cornerRadius)),
    ) {
        // The factory runs only when the view is created, so the widget keeps its
        // first-composition sizes.
        AndroidView(factory = { context: Context ->
            FabulousShimmerView(context).apply {
                setWidth(widthPx)
                setHeight(heightPx)
                setCornerRadius(cornerRadiusPx)
            }
        })
    }
}
