/*
 * Holds the screen state for a grid of flight media folders: the repository's paged flow, the
 * current selection, the grid scroll state and the active filters. Clicks pass through
 * onGridItemClicked, which either tells the caller to open the item or toggles it in the
 * selection. Toggling runs in a coroutine, so the selection updates after the click handler
 * returns. A filter change reloads the repository only when it differs from the current filters,
 * and deletion runs on the IO dispatcher and reports back through a callback.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository.MediaFlightRepository
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.AlbumFilters
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.compare
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AircraftFolderViewModel @Inject constructor(
    val mediaFlightRepository: MediaFlightRepository,
    val sharedMediaRepository: SharedMediaRepository
) : ViewModel() {

    /**
     * The outer StateFlow comes straight from the repository, so a refresh there replaces the
     * inner paging flow that collectors observe.
     */
    val mediaFlightFlow: StateFlow<Flow<PagingData<GridContent<MediaFlightEntity>>>> =
        mediaFlightRepository.flightMediaFlow

    private val _selectedFlights =
        MutableStateFlow<SelectedItems<MediaFlightEntity>>(SelectedItems.None())
    val selectedFlights = _selectedFlights.asStateFlow()

    /**
     * Wrapped in MutableState so the scroll position lives as long as the view model, starting at
     * the first item with zero offset.
     */
    private val folderGridStateHolder: MutableState<LazyGridState> = mutableStateOf(
        LazyGridState(0, 0)
    )

    val folderGridState: LazyGridState get() = folderGridStateHolder.value

    private val _filterState = MutableStateFlow(AlbumFilters())
    val filterState = _filterState.asStateFlow()

    /**
     * Returns true only when nothing is selected and the click is short, meaning the caller should
     * open the item; every other path changes the selection and returns false.
     */
    fun onGridItemClicked(preview: MediaFlightEntity, longClick: Boolean): Boolean {

        return when (selectedFlights.value) {
            /**
             * There are no selected items, so:
             *  - if a long click selects it
             *  - else return true to select the grid item
             */
            is SelectedItems.None -> {
                if (longClick) {
                    toggleSelectedMedia(preview)
                    return false
                } else {
                    return true
                }
            }

            /**
             * there are selected items so we should toggle the item in the selected items list
             */
            is SelectedItems.Specific -> {
                toggleSelectedMedia(preview)
                return false

            }
        }


    }

    private fun toggleSelectedMedia(
        item: MediaFlightEntity
    ) {
        // The update is launched rather than applied directly, so selectedFlights can still show
        // the old selection when onGridItemClicked returns.
        viewModelScope.launch {
            when (val selected = selectedFlights.value) {
                is SelectedItems.Specific -> {
                    val items = selected.list.toMutableList()
                    // Matching is by id, so an entry with the same id is removed even if its other
                    // fields differ from the clicked item.
                    val matchingItem = items.firstOrNull { it.id == item.id }
                    if (matchingItem != null) {
                        items.remove(matchingItem)
                    } else {
                        items.add(item)
                    }

                    // Removing the last item leaves a Specific state with an empty list rather
                    // than None, so later short clicks keep toggling instead of opening.
                    _selectedFlights.value = SelectedItems.Specific(items)
                }
                is SelectedItems.None -> {
                    _selectedFlights.value = SelectedItems.Specific(listOf(item))
                }
            }


        }

    }

    /**
     * Replaces the whole selection at once, for example with SelectedItems.None to clear it.
     */
    fun setSelectedMedia(media: SelectedItems<MediaFlightEntity>) {
        _selectedFlights.value = media
    }

    fun deleteFlights(
        entities: List<MediaFlightEntity>,
        onFinish: (Boolean) -> Unit
    ) {
        // onFinish is called from the IO dispatcher, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val success = mediaFlightRepository.deleteMedia(entities)
            onFinish(success)
        }
    }

    fun updateFilterState(filters: List<MediaFilterParameters>) {

        val oldFilters = filterState.value
        // Only the parameter list comes from the caller; the other two AlbumFilters fields are set
        // to null.
        val newFilters = AlbumFilters(filters, null, null)
        // Skips the refresh when compare reports the new filters match the current ones, so
        // repeating the same choice does not reload the paged list.
        if (!newFilters.compare(oldFilters)) {
            _filterState.value = newFilters
            mediaFlightRepository.refreshMediaList(filters)
        }

    }
}
