/*
 * Shows the aircraft media album as a filter row above a paged grid of media previews. The filter
 * list is kept in remembered state, seeded from the given filters or from defaults. Each new list
 * in that state is passed to fetchData. Each grid cell works out its selected flag from
 * selectedItems and forwards clicks and long clicks with the underlying entity.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.composables

import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
import ai.evtalix.aircontrol2.feature.media_library.models.MimeFilter
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.widgets.FullAlbumView
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaFilterGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.paging.compose.LazyPagingItems

@Composable
fun AircraftAlbumTab(
    scrollState: LazyGridState,
    filters: List<MediaFilterParameters>,
    media: LazyPagingItems<GridContent<MediaPreviewEntity>>,
    onClick: (MediaPreviewEntity) -> Unit,
    onLongClick: (MediaPreviewEntity) -> Unit,
    selectedItems: SelectedItems<MediaPreviewEntity>,
    isSelectionModeEnabled: Boolean,
    cameraSources: List<String>,
    fetchData: (List<MediaFilterParameters>) -> Unit
) {
    // Falls back to default aircraft, date and media type filters when none are given
    val filterState = remember {
        // remember has no keys, so this initial list is built once on entering composition; later
        // changes to filters or cameraSources do not rebuild it.
        mutableStateOf(
            filters.ifEmpty {
                listOf(
                    MediaFilterParameters(
                        MediaFilterType.AIRCRAFT,
                        cameraSources,
                        cameraSources.firstOrNull() ?: ""
                    ),
                    MediaFilterParameters(
                        MediaFilterType.DATE,
                        DateFilter.values().map { it.value },
                        DateFilter.NEW_OLD.value
                    ),
                    MediaFilterParameters(
                        MediaFilterType.MEDIA_TYPE,
                        MimeFilter.values().map { it.value },
                        MimeFilter.ALL.value
                    )
                )
            }
        )
    }
    // Runs once on entry, and again whenever a different list is stored in filterState, cancelling
    // the previous run.
    LaunchedEffect(filterState.value) {
        fetchData(filterState.value)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Choices made in the filter group go straight to fetchData; filterState itself is not
        // written here.
        MediaFilterGroup(filterState.value) {
            fetchData(it)
        }
        FullAlbumView(scrollState, media) { index: Int, item: GridContent.Content<MediaPreviewEntity> ->
            val sel = remember(selectedItems) {
                mutableStateOf(when (selectedItems) {
                    is SelectedItems.Specific -> {
                        selectedItems.list.any { it.id == item.id }
                    }
                    is SelectedItems.None -> {
                        false
                    }
                })
            }
            // The callbacks receive item.data, the entity itself, not the grid wrapper.
            AlbumGridItem(item, isSelectionModeEnabled, sel.value, { onClick(item.data) }, { onLongClick(item.data) })
        }
    }
}
