/*
 * Backs an album grid by exposing the repository's paged media flow and holding the current
 * multi-selection, the active filters and the grid scroll state. Taps and long taps go through
 * onGridItemClicked, which either tells the caller to open the item or toggles the selection in a
 * launched coroutine. Filter changes reach the repository only when they differ from the stored
 * filters. Deletion runs on the IO dispatcher and reports its result through a callback.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.AlbumFilters
import ai.evtalix.aircontrol2.feature.media_library.components.album.model.compare
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository

import androidx.compose.foundation.lazy.grid.LazyGridState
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
class AlbumViewModel @Inject constructor(
    val mediaAlbumRepository: MediaAlbumRepository,
    val sharedMediaRepository: SharedMediaRepository
) : ViewModel() {

    /**
     * Each value is a whole paging flow, so the UI has to collect the inner flow of the current
     * value.
     */
    val mediaListFlow: StateFlow<Flow<PagingData<GridContent<MediaPreviewEntity>>>> = mediaAlbumRepository.mediaListFlow
    private val _selectedMedia = MutableStateFlow<SelectedItems<MediaPreviewEntity>>(SelectedItems.None())
    val selectedMedia = _selectedMedia.asStateFlow()

    val albumGridState: LazyGridState
        get() = _albumGridState.value

    /**
     * Kept in Compose state inside the ViewModel, so the scroll position lives as long as the
     * ViewModel does.
     */
    private val _albumGridState = mutableStateOf(LazyGridState())

    private val _filterState = MutableStateFlow(AlbumFilters())

    // Returns true when the click should open the item instead of changing the selection.
    fun onGridItemClicked(preview: MediaPreviewEntity, longClick: Boolean): Boolean {
        // With no selection, a tap returns true (open the item), while a long tap starts a
        // selection with this item and returns false; once a selection exists, any click toggles
        // the item and returns false.
        when (val selectedItems = selectedMedia.value) {
            is SelectedItems.None -> {
                if (!longClick)
                    return true
                else
                    toggleSelectedMedia(preview)
            }
            is SelectedItems.Specific -> {
                // The toggle runs in a launched coroutine, so selectedMedia may not show the
                // change yet when this method returns.
                toggleSelectedMedia(preview)
            }
        }

        return false
    }

    fun deleteMedia(
        entity: List<MediaPreviewEntity>,
        onFinish: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mediaAlbumRepository.deleteMedia(entity)
            // This is called on an IO thread, so a callback that touches UI must switch threads
            // itself.
            onFinish(result)
        }
    }

    fun updateFilterState(
        filters: List<MediaFilterParameters>,
        startIndex: Int?,
        folderIndex: Int?
    ) {
        val currentFilter = filterState.value
        val newFilter = AlbumFilters(filters, startIndex, folderIndex)
        // Passing the same filters, start index and folder index again does not reload the list.
        if(!newFilter.compare(currentFilter)) {
            _filterState.value = newFilter
            mediaAlbumRepository.refreshMediaList(filters, startIndex, folderIndex)
        }
    }

    val filterState = _filterState.asStateFlow()

    private fun toggleSelectedMedia(item: MediaPreviewEntity) {
        viewModelScope.launch {
            when (val selectedItems = selectedMedia.value) {
                is SelectedItems.Specific -> {

                    val currentList = selectedItems.list.toMutableList()
                    // Matches by id, so another instance with the same id removes the selected
                    // one.
                    val itemInList = currentList.find { item.id == it.id }
                    if (itemInList == null) {
                        currentList.add(item)
                    } else {
                        currentList.remove(itemInList)
                    }
                    // Removing the last item leaves an empty Specific instead of None, so later
                    // taps keep toggling instead of opening.
                    _selectedMedia.value = SelectedItems.Specific(currentList)

                }
                is SelectedItems.None -> {
                    _selectedMedia.value = SelectedItems.Specific(listOf(item))
                }
            }
        }
    }

    /**
     * Replaces the whole selection at once, for example with None to leave selection mode.
     */
    fun setSelectedMedia(media: SelectedItems<MediaPreviewEntity>) {
        _selectedMedia.value = media
    }
}
