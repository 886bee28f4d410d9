/*
 * Renders the cells of a media grid: a square thumbnail tile with an optional selection checkbox
 * and a bottom-left badge, a section header, a centered progress spinner and a centered error
 * message. PhotoItem turns a possibly null MediaPreviewEntity into arguments for BasePhotoView,
 * which handles clicks and image loading. PhotoItem then overlays either the video duration or a
 * layers icon on top. Callbacks fire only when an entity is present, so a null entity gives a tile
 * that ignores taps. The preview functions render these cells with fixed sample data.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import androidx.compose.foundation.background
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.io.File

@Composable
fun PhotoItem(entity: MediaPreviewEntity?,
              onClick: (MediaPreviewEntity) -> Unit,
              onLongClick: (MediaPreviewEntity) -> Unit,
              selectionModeEnabled: Boolean,
              selected: Boolean,
) {
    Box (modifier = Modifier.height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart,){
        // A null entity or null thumbnailPath falls back to an empty path, so the File is never
        // null and BasePhotoView's "No Image" placeholder is not reached from PhotoItem.
        val imgFile = File(entity?.thumbnailPath ?: "")
        BasePhotoView(
            selectionModeEnabled = selectionModeEnabled,
            selected = selected,
            onClick= { entity?.let { onClick.invoke(it) } },
            onLongClick = { entity?.let { onLongClick.invoke(it) } },
            onCheck = { entity?.let { onLongClick.invoke(it) } },
            model = imgFile,
        )
        // The duration badge takes priority: an entity with a duration and several files shows
        // only the duration. Inside this branch the non-null check also proves entity is non-null.
        if (entity?.videoDuration != null) {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(8.dp), contentAlignment = Alignment.BottomStart){
                Text(
                    text = DateUtils.formatDurationChronometer(entity.videoDuration),
                    color = Color.White)
            }
        } else if ((entity?.files?.size ?: 0) > 1) {
            // Shown only for more than one file; a null entity or null files list counts as zero,
            // so zero or one file shows no badge.
            Box(modifier = Modifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.BottomStart){
                Icon(painter = painterResource(id = R.drawable.baseline_layers_24), contentDescription = "multi-photo", tint= Color.White)
            }
        }
    }

}

@Composable
fun BasePhotoView(
    selectionModeEnabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onCheck: () -> Unit,
    model: Any? = null,
) {

    // IntrinsicSize.Max bounds the height to the image, so the overlays' fillMaxSize matches the
    // tile instead of growing without limit.
    Box(modifier = Modifier.height(IntrinsicSize.Max)
        .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.TopStart) {
        model?.let {
            // fillMaxHeight plus aspectRatio(1f) makes a square whose side follows the available
            // height, and Crop fills it without letterboxing.
            AsyncImage(
                model = it,
                contentDescription = "Photo",
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
        } ?: run {
            // Used only when model is null: a fixed 180dp grey square.
            Box(modifier = Modifier
                .width(180.dp)
                .height(180.dp)
                .background(Color.Gray),
                contentAlignment = Alignment.Center){
                Text(text = "No Image", textAlign = TextAlign.Center)
            }
        }
        if (selectionModeEnabled) {
            Box(modifier = Modifier.fillMaxSize().padding(8.dp), contentAlignment = Alignment.BottomEnd){
                // The new checked value is ignored; the parent owns selection state and passes it
                // back through selected.
                Checkbox(checked = selected, onCheckedChange = { onCheck() })
            }
        }
    }
}

@Composable
fun HeaderItem(text: String) {
    Text(text = text)
}

@Composable
fun RefreshingIndicator(visible: Boolean){
    // Hiding by alpha rather than removal keeps the spinner's space reserved, so the layout does
    // not shift when visible toggles, though the spinner stays composed.
    val alpha = if (visible) 1f else 0f

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .alpha(alpha)
                .padding(8.dp),
        )
    }
}

@Composable
fun LoadError(reason: String?){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A null reason falls back to the generic error string resource.
        Text(text = reason ?: stringResource(R.string.generic_media_error))
    }
}

@Preview
@Composable
fun PhotoItemPreview() {
    Surface(modifier = Modifier.size(180.dp)) {
        // A null entity renders a tile with no badge whose clicks do nothing.
        PhotoItem(
            onClick = {},
            onLongClick = {},
            entity = null,
            selectionModeEnabled = false,
            selected = false,
        )
    }
}

@Preview
@Composable
fun VideoItemPreview() {
    Surface(modifier = Modifier.size(180.dp)) {
        // A non-null videoDuration with an empty files list exercises the duration badge, and a
        // null thumbnailPath exercises the empty-path fallback.
        PhotoItem(
            onClick = {},
            onLongClick = {},
            entity = MediaPreviewEntity(
                id = 0,
                createdAt = 0,
                startOfDayTimestamp = 0,
                thumbnailPath = null,
                files = emptyList(),
                videoDuration = 1000,
            ),
            selectionModeEnabled = false,
            selected = false,
        )
    }
}

@Preview
@Composable
fun HeaderItemPreview() {
    Surface {
        HeaderItem("Title Text")
    }
}

@Preview
@Composable
fun RefreshingIndicatorPreview() {
    Surface(modifier = Modifier
        .height(180.dp)
        .width(180.dp)) {
        RefreshingIndicator(visible = true)
    }
}

@Preview
@Composable
fun LoadErrorPreview() {
    Surface {
        LoadError("Loading kaboom")
    }
}
