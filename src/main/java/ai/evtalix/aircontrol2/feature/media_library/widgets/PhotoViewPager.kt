/*
 * Shows a horizontally swipeable gallery of media previews, one page per item. PhotoViewPager maps
 * each page index straight to an entry of items and hands drawing to PhotoViewPagerItem. That
 * function shows a spinner, a zoomable still image, or a video frame with play and duration
 * overlays, and then adds a camera source label when one is set. The caller owns the PagerState,
 * and taps on the play overlay go back to it through onPlayVideo with the tapped item.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI
import ai.evtalix.aircontrol2.ui.compose.BaseAsyncImage
import ai.evtalix.aircontrol2.ui.compose.ZoomableImage
import ai.evtalix.aircontrol2.util.ext.conditional
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.VideoFrameDecoder

@Composable
fun PhotoViewPager(
    modifier: Modifier,
    pagerState: PagerState,
    items: List<MediaPreviewUI>,
    zoomable: Boolean,
    contentScale: ContentScale,
    fillContentWidth: Boolean,
    onPlayVideo: (MediaPreviewUI) -> Unit,
) {

    // Pages index items directly, so the page count in pagerState must not exceed items.size, or
    // items[page] throws.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageContent = { page ->
            PhotoViewPagerItem(
                item = items[page],
                zoomable = zoomable,
                contentScale = contentScale,
                fillWidth = fillContentWidth,
                onPlayVideo = onPlayVideo
            )
        }
    )
}


@Composable
fun PhotoViewPagerItem(
    item: MediaPreviewUI?,
    zoomable: Boolean = true,
    contentScale: ContentScale,
    fillWidth: Boolean,
    onPlayVideo: (MediaPreviewUI) -> Unit,
) {
    // conditional applies fillMaxSize only when fillWidth is true; otherwise the box wraps its
    // content and centres it.
    Box(
        modifier = Modifier.conditional(fillWidth) {
            fillMaxSize()
        },
        contentAlignment = Alignment.Center
    ) {
        // A missing item or a null path shows only a spinner, with none of the overlays below.
        if (item == null || item.filePath == null) {
            CircularProgressIndicator()
        } else {
            // A null videoDuration marks a still photo; any non-null duration, even zero, takes
            // the video branch.
            if (item.videoDuration == null) {
                ZoomableImage(
                    imagePath = item.filePath,
                    isSAF = item.isSAF,
                    zoomable = zoomable,
                    contentScale = contentScale,
                )
            } else {
                // is video. Need to get a frame buffer from the video.

                if (item.isVideoThumbnail) {
                    // A ready-made video thumbnail is drawn as a plain image with zoom forced off,
                    // whatever the zoomable argument says.
                    ZoomableImage(
                        imagePath = item.filePath,
                        isSAF = item.isSAF,
                        zoomable = false,
                        contentScale = contentScale,
                    )
                } else {
                    val context = LocalContext.current
                    // Adding VideoFrameDecoder lets Coil pull a frame out of the video file
                    // itself; this loader is built again on every recomposition because it is not
                    // remembered.
                    val imageLoader = ImageLoader.Builder(context)
                        .components(
                            ComponentRegistry.Builder()
                                .add(VideoFrameDecoder.Factory())
                                .build()
                        )
                        .build()
                    BaseAsyncImage(
                        imagePath = item.filePath,
                        isSAF = item.isSAF,
                        contentScale = contentScale,
                        description = "video preview",
                        imageLoader = imageLoader
                    )
                }

                // either way, indicate it's a video with a play button
                PlayOverlay(onClick = { onPlayVideo(item) })

                VideoDurationOverlay(duration = item.videoDuration)
            }


            // The source label is drawn for photos and videos alike, layered over the content
            // drawn above.
            if (item.source != null) {
                // draw the camera source
                CameraSourceOverlay(text = item.source)
            }
        }
    }

}


/**
 * Previews a photo item with a camera source label, so only the image and label paths are shown.
 */
@Preview
@Composable
fun PhotoViewPagerItemPreview() {
    PhotoViewPagerItem(
        MediaPreviewUI(
            id = 1,
            filePath = "",
            isSAF = false,
            videoDuration = null,
            isVideoThumbnail = false,
            source = "Vision"
        ),
        zoomable = true,
        contentScale = ContentScale.Crop,
        fillWidth = true,
        onPlayVideo = {

        }
    )
}
