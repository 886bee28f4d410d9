/*
 * Shows media items in a full-screen, zoomable pager that opens at itemIndex and fits each item to
 * the screen width. Page changes are reported to the caller with the item on that page, and video
 * play requests go straight to onPlayVideo.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview.composables

import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI
import ai.evtalix.aircontrol2.feature.media_library.widgets.PhotoViewPager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun MediaPreviewScreen(
    mediaPreviewItems: List<MediaPreviewUI>,
    onPageUpdated: (updatePage: Int, mediaPreviewUI: MediaPreviewUI?) -> Unit,
    onPlayVideo: (mediaPreviewUI: MediaPreviewUI) -> Unit,
    itemIndex: Int,
) {
    // pageCount is a lambda, so the pager follows the list's current size, while itemIndex only
    // sets the starting page.
    val pagerState = rememberPagerState(
        initialPage = itemIndex,
        pageCount = { mediaPreviewItems.size })

    // Runs on first display and again whenever currentPage changes; getOrNull passes null if the
    // list has shrunk below that page.
    LaunchedEffect(pagerState.currentPage) {
        onPageUpdated(pagerState.currentPage, mediaPreviewItems.getOrNull(pagerState.currentPage))
    }

    Box(modifier = Modifier.fillMaxSize()) {
        PhotoViewPager(
            modifier = Modifier.fillMaxSize(),
            pagerState = pagerState,
            items = mediaPreviewItems,
            zoomable = true,
            contentScale = ContentScale.Fit,
            fillContentWidth = true,
            onPlayVideo = onPlayVideo,
        )
    }
}
