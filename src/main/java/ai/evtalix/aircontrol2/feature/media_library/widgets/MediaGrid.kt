/*
 * The grid lays out one cell per paged entry, reading each with peek, and then one full-row status
 * cell for the paging load state. Only a content cell reads its entry through the paging items,
 * and it does so when that cell is composed. The error message of a failed load is held in a
 * remembered state. The setter object is remembered with that state as its key, so it stays the
 * same object across recompositions. The failure cell reads the message back from that state.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.ui.compose.TimedEmptyView
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * Paged grid of media: day headers take a full row, content items go through [gridItem] with their
 * position. Below the items it shows the loading, error or empty state of the paging source.
 */
@Composable
fun <T> MediaGrid(
    media: LazyPagingItems<GridContent<T>>,
    scrollState: LazyGridState,
    gridItem: @Composable (Int, GridContent.Content<T>) -> Unit
) {
    val error = remember { mutableStateOf("") }
    val onError = remember(error) { MediaGridErrorSetter(error) }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 128.dp),
        state = scrollState,
        modifier = Modifier.fillMaxSize()
    ) {
        // Cells are added one by one with `item`, not in a batch, so headers can take a full-row
        // span while content cells keep a single column.
        for (index in 0 until media.itemCount) {
            // `peek` reads an entry without asking the pager to load, so headers and placeholders
            // never start a page fetch.
            when (val item = media.peek(index)) {
                is GridContent.Header -> item(span = MediaGridFullRowSpan) {
                    HeaderItem(DateUtils.formatAlbumDate(item.timestamp))
                }
                is GridContent.Content -> item {
                    // Reading through the paging items lets the pager load further pages.
                    val content = media[index] as? GridContent.Content<T> ?: item
                    gridItem(index, content)
                }
                // A null entry is a placeholder that has not loaded yet, and it shows a spinner
                // cell.
                null -> item { RefreshingIndicator(visible = true) }
            }
        }

        val refresh = media.loadState.refresh
        val append = media.loadState.append
        when {
            // Loading is checked first, so a refresh error during an append that is still loading
            // shows the spinner, not the error.
            refresh is LoadState.Loading || append is LoadState.Loading -> item(span = DynamicStateFullRowSpan) {
                RefreshingIndicator(visible = true)
            }
            refresh is LoadState.Error || append is LoadState.Error -> item(span = DynamicStateFullRowSpan) {
                // When both loads failed, the refresh error is chosen. The plain cast is reached
                // only when refresh is not an Error, and this branch means append must be one
                // then.
                val cause = (refresh as? LoadState.Error ?: append as LoadState.Error).error
                onError(cause.message ?: "")
                // A failure with no message gives an empty string, which reaches LoadError as
                // null.
                LoadError(error.value.ifEmpty { null })
            }
            // The empty view shows only when nothing is loading or failed and there are no
            // entries.
            media.itemCount == 0 -> item(span = DynamicStateFullRowSpan) {
                TimedEmptyView(
                    modifier = Modifier.fillMaxSize().padding(12.dp).wrapContentSize(align = Alignment.Center),
                    message = "No media found",
                )
            }
        }
    }
}
