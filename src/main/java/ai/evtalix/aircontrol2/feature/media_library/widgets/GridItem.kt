/*
 * Compose pieces for one cell of a media library grid: BaseGridItem draws a square, cropped
 * thumbnail loaded by Coil from a file path or SAF URI, or a gray placeholder when there is no
 * path. The overlay composables are meant to be stacked over it and fill whatever container holds
 * them. Most go through Overlay, which pins content to a corner inset by 8dp. VideoDurationOverlay
 * and CameraSourceOverlay instead place large white text at a fixed offset.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import java.io.File

@Composable
fun BaseGridItem(
    path: String?,
    isSAF: Boolean,
    isVideo: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {


    // Intrinsic max height lets the box take the height its content reports. Click and long-click
    // are both handled on the whole cell.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            )
    ) {
        if (path != null) {
            // When isSAF is true, path is parsed as a URI string. Otherwise it is read as a
            // filesystem path. Coil accepts either as its model.
            val data = if (isSAF) { Uri.parse(path) } else { File(path) }
            // Videos need VideoFrameDecoder so Coil can pull a frame from the file. Without it a
            // video model would not decode into an image.
            val imageLoader =
                if (isVideo) {
                    ImageLoader.Builder(LocalContext.current)
                        .components {
                            add(VideoFrameDecoder.Factory())
                        }
                        .build()
                } else {
                    ImageLoader.Builder(LocalContext.current)
                        .build()
                }

            // fillMaxHeight plus aspectRatio(1f) makes the width equal the available height,
            // giving a square. Crop scales the image to cover that square and cuts off the
            // overflow.
            AsyncImage(
                model = data,
                contentDescription = "Photo",
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(ratio = 1f),
                contentScale = ContentScale.Crop
            )
        } else {
            // Fixed 180dp square, so a missing path still keeps a cell in the grid.
            Box(
                modifier = Modifier
                    .width(180.dp)
                    .height(180.dp)
                    .background(Color.Gray),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "No Image", textAlign = TextAlign.Center)
            }
        }
    }
}


@Composable
fun StackOverlay() {
    // Uses the same bottom-start corner as VideoOverlay, so the two would overlap if both were
    // shown.
    Overlay(
        alignment = Alignment.BottomStart,
        content = {

            Icon(
                painter = painterResource(id = R.drawable.baseline_burst_mode_24),
                contentDescription = "stack"
            )
        }
    )

}

@Composable
fun PlayOverlay(onClick: () -> Unit) {

    // Only the 48dp icon itself is clickable for play.
    Overlay(
        alignment = Alignment.Center,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.baseline_play_arrow_24),
                contentDescription = "play",
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onClick),
                tint = Color.White
            )
        }
    )
}

@Composable
fun VideoDurationOverlay(duration: Long) {
    // Inset 25dp from the left and 75dp from the top of the container, not via Overlay's 8dp
    // corner padding.
    Box(modifier = Modifier.fillMaxSize().padding(start = 25.dp, top = 75.dp), contentAlignment = Alignment.TopStart) {
        Text(
            text = DateUtils.formatDurationChronometer(duration),
            color = Color.White,
            fontSize = 24.sp,
        )
    }
}

@Composable
fun CameraSourceOverlay(text: String) {
    // Padding applies to both sides, so the text can use at most the container width minus 50dp
    // before wrapping.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 25.dp, vertical = 75.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 24.sp,
        )
    }
}

@Composable
fun VideoOverlay(duration: Long) {
    Overlay(
        alignment = Alignment.BottomStart,
        content = {
            Text(text = DateUtils.formatDurationChronometer(duration), color = Color.White)
        }
    )
}

@Composable
fun SelectOverlay(selectionModeEnabled: Boolean, selected: Boolean, onCheck: () -> Unit) {
    // When selection mode is off, nothing is drawn in the corner. The checkbox ignores the new
    // checked value and just calls onCheck, so the caller must flip selected itself.
    Overlay(
        alignment = Alignment.BottomEnd,
        content = {
            if (selectionModeEnabled) {
                Checkbox(
                    checked = selected,
                    onCheckedChange = { onCheck() },
                )
            }
        }
    )
}

@Composable
fun Overlay(
    alignment: Alignment,
    content: @Composable () -> Unit
) {
    // The inner padded box places content by the given alignment; for example, BottomEnd puts it
    // 8dp from the bottom and right edges.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = alignment,
        ) {
            content()
        }
    }
}
