/*
 * Wraps MediaGrid for paged album content and, when the grid's scroll state first appears,
 * animates the grid to that state's current first visible item and offset.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems

@Composable
fun <T> FullAlbumView(
    scrollState: LazyGridState,
    media: LazyPagingItems<GridContent<T>>,
    gridItem: @Composable (Int, GridContent.Content<T>) -> Unit
) {
    val context = LocalContext.current
    // Keyed on scrollState, so this runs again only when a different LazyGridState instance is
    // passed in.
    LaunchedEffect(scrollState) {
        scrollState.animateScrollToItem(
            scrollState.firstVisibleItemIndex,
            scrollState.firstVisibleItemScrollOffset
        )
    }
    MediaGrid(media, scrollState, gridItem)
}
