/*
 * Shows the aircraft folder tab, with a filter bar above a paged grid of flight groups. The filter
 * list lives in remembered state. It starts from folderFilters, or, when that list is empty, from
 * an aircraft filter over cameraSources and a date filter preset to NEW_OLD. Each change to it
 * calls fetchData again. Each grid item works out its selected flag from selectedFlights and
 * passes clicks up with the item's flight entity.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.composables

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterType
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
internal fun AircraftFolderTab(
    scrollState: LazyGridState,
    folderFilters: List<MediaFilterParameters>,
    flightGroups: LazyPagingItems<GridContent<MediaFlightEntity>>,
    onClick: (MediaFlightEntity) -> Unit,
    onLongClick: (MediaFlightEntity) -> Unit,
    selectedFlights: SelectedItems<MediaFlightEntity>,
    isSelectionModeEnabled: Boolean,
    cameraSources: List<String>,
    fetchData: (List<MediaFilterParameters>) -> Unit,
) {
    // remember has no keys, so this runs once while the tab stays in composition. Later changes to
    // folderFilters or cameraSources don't reset the filters.
    val filterState = remember {
        val defaultOptions = if (folderFilters.isEmpty()) {
            listOf(
                MediaFilterParameters(
                    type = MediaFilterType.AIRCRAFT,
                    options = cameraSources,
                    selected = cameraSources.firstOrNull() ?: ""
                ),
                MediaFilterParameters(
                    type = MediaFilterType.DATE,
                    options = DateFilter.values().map { it.value },
                    selected = DateFilter.NEW_OLD.value
                ),
            )
        } else folderFilters

        mutableStateOf(defaultOptions)
    }

    // Keyed on the list value, so fetchData runs on first composition and again whenever a filter
    // change produces a list not equal to the previous one.
    LaunchedEffect(filterState.value) {
        fetchData(filterState.value)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The group hands back the whole new parameter list, which replaces the state and so
        // triggers the effect above.
        MediaFilterGroup(initialParameters = filterState.value) { list ->
            filterState.value = list
        }

        FullAlbumView(
            scrollState = scrollState,
            media = flightGroups,
        ) { index, item ->
            val isSelected = remember(selectedFlights) {
                mutableStateOf(
                    when (selectedFlights) {
                        is SelectedItems.None -> false
                        is SelectedItems.Specific -> selectedFlights.list.any { file -> file.id == item.id }
                    }
                )
            }
            // Callbacks receive item.data, the flight entity, not the grid wrapper.
            AircraftGridItem(
                gridItem = item,
                isSelectionModeEnabled = isSelectionModeEnabled,
                isSelected = isSelected.value,
                onClick = {
                    onClick(item.data)
                },
                onLongClick = {
                    onLongClick(item.data)
                }
            )
        }
    }
}
