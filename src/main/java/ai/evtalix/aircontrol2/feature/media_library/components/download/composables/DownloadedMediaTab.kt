/*
 * Composable that shows the downloaded media tab. It keeps the active filter list in remembered
 * state, lets the filter group replace it, and calls fetchData whenever that list changes. The
 * folder button hands the chosen Uri to the caller together with the current filters. The paged
 * grid draws each item, marking it selected from selectedItems, and sends clicks and long clicks
 * back through the callbacks.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.composables

import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.widgets.FullAlbumView
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaFilterGroup

import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

/**
 * downloadFilters is read only when the state is first created, because remember has no key, so
 * later changes to the argument do not replace the current filters.
 */
@Composable
fun DownloadedMediaTab(
    scrollState: LazyGridState,
    downloadFilters: List<MediaFilterParameters>,
    media: LazyPagingItems<GridContent<DownloadPreviewEntity>>,
    onClick: (DownloadPreviewEntity) -> Unit,
    onLongClick: (DownloadPreviewEntity) -> Unit,
    selectedItems: SelectedItems<DownloadPreviewEntity>,
    isSelectionModeEnabled: Boolean,
    onSetNewOutputDirectory: (Uri, List<MediaFilterParameters>) -> Unit,
    fetchData: (List<MediaFilterParameters>) -> Unit
) {

    // Fall back to default date and media type filters when none are given
    val filterState = remember {
        mutableStateOf(
            if (downloadFilters.isEmpty()) {
                // With no filters given, the first entry is a DATE filter offering every
                // DateFilter value with NEW_OLD chosen, and the second is a MEDIA_TYPE filter
                // offering every MimeFilter value with ALL chosen.
                listOf(
                    MediaFilterParameters(MediaFilterType.DATE,
                        DateFilter.values().map { it.value },
                        DateFilter.NEW_OLD.value),
                    MediaFilterParameters(MediaFilterType.MEDIA_TYPE,
                        MimeFilter.values().map { it.value },
                        MimeFilter.ALL.value)
                )
            } else downloadFilters
        )
    }

    // Keyed on the list itself, so data loads on first composition and again whenever a list that
    // is not equal to the previous one is assigned.
    LaunchedEffect(filterState.value) {
        fetchData(filterState.value)
    }

    Column {
        // The group's callback swaps in the whole new list, which restarts the effect above.
        MediaFilterGroup(initialParameters = filterState.value) { filterState.value = it }

        // The current filters are passed along so the caller can reload with the same filters
        // after the directory changes.
        FolderSelectButton {
            onSetNewOutputDirectory(it, filterState.value)
        }

        FullAlbumView(
            scrollState = scrollState,
            media = media,
            gridItem = { _, item ->

                val isSelected = remember(selectedItems) {
                    // Recomputed only when selectedItems changes. Items are matched by id, and
                    // None means that no item is selected.
                    mutableStateOf(
                        when (selectedItems) {
                            is SelectedItems.Specific -> selectedItems.list.any { it.id == item.id }
                            is SelectedItems.None -> false
                        }
                    )
                }

                DownloadGridItem(
                    gridItem = item,
                    isSelectionModeEnabled = isSelectionModeEnabled,
                    isSelected = isSelected.value,
                    onClick = { onClick(item.data) },
                    onLongClick = { onLongClick(item.data) }
                )
            }
        )
    }

}
