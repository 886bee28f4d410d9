/*
 * ViewModel for the downloaded-media grid. It holds the selection, one shared grid scroll state
 * and the active download filters. On creation it watches the shared repository's previous and
 * current tab flows, so that entering the Downloaded tab reloads the list and scrolls to the top.
 * That reload only runs after updateFilterState has stored a non-empty filter list. Grid clicks
 * pass through onGridItemClicked, which starts or changes the selection, and deletion runs on the
 * IO dispatcher and reports its result through a callback.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download

import ai.evtalix.aircontrol2.feature.media_library.components.download.model.DownloadFilters
import ai.evtalix.aircontrol2.feature.media_library.components.download.model.compare
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.MediaFilterParameters
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@HiltViewModel
class MediaDownloadScreenViewModel @Inject constructor(
    val downloadFolderRepository: DownloadFolderRepository,
    val sharedMediaRepository: SharedMediaRepository,
) : ViewModel() {

    /**
     * None means no selection mode is active, while Specific carries the chosen items; selection
     * starts as None.
     */
    private val _selectedMedia =
        MutableStateFlow<SelectedItems<DownloadPreviewEntity>>(SelectedItems.None())
    val selectedMedia = _selectedMedia.asStateFlow()

    /**
     * Kept in the ViewModel so that the grid and the scroll-to-top calls here act on the same
     * LazyGridState instance.
     */
    private val downloadGridStateHolder = mutableStateOf(
        LazyGridState()
    )
    val downloadGridState: LazyGridState
        get() = downloadGridStateHolder.value

    /**
     * The tab collector in init skips refreshing while this state's filters list is empty.
     */
    private val _filterState: MutableStateFlow<DownloadFilters> = MutableStateFlow(DownloadFilters())
    val filterState = _filterState.asStateFlow()

    init {
        // Refresh the download list and scroll to the top when switching to the Downloaded tab
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                sharedMediaRepository.previousSelectedTab,
                sharedMediaRepository.selectedTab
            ) { previousTab, selectedTab ->
                val videoPath = sharedMediaRepository.getDownloadDirectory() ?: return@combine
                if (filterState.value.filters.isEmpty()) return@combine

                // Only a change into Downloaded triggers a refresh, so an emission where both
                // values are Downloaded does nothing.
                if (selectedTab == LibraryGroup.Downloaded && previousTab != selectedTab) {
                    downloadFolderRepository.refreshMediaList(
                        videoPath,
                        _filterState.value.filters
                    )
                    // scrollToItem suspends, so it is launched on viewModelScope's default Main
                    // dispatcher rather than on the IO collector.
                    viewModelScope.launch {
                        downloadGridState.scrollToItem(0, 0)
                    }
                }

            }.collect()
        }

    }

    companion object {
        private const val TAG = "MediaDownloadScreenView"
    }

    /**
     * Items are matched by id rather than equality, and removing the last item leaves an empty
     * Specific list instead of going back to None.
     */
    private fun toggleSelectedMedia(item: DownloadPreviewEntity) {
        viewModelScope.launch {
            val selectedMediaItems = selectedMedia.value
            if (selectedMediaItems is SelectedItems.Specific<DownloadPreviewEntity>) {
                val tempSelectedMedia = selectedMediaItems.list.toMutableList()
                val result = tempSelectedMedia.find { it.id == item.id }
                if (result != null)
                    tempSelectedMedia.remove(result)
                else
                    tempSelectedMedia.add(item)

                _selectedMedia.value = SelectedItems.Specific(tempSelectedMedia)
            } else if (selectedMediaItems is SelectedItems.None) {
                _selectedMedia.value = SelectedItems.Specific(listOf(item))
            }

        }
    }


    /**
     * Returns true only for a short click when nothing is selected. A long click from None starts
     * selection, any click while Specific toggles the item, and any other selection state is left
     * unchanged.
     */
    fun onGridItemClicked(preview: DownloadPreviewEntity, longClick: Boolean): Boolean {
        val selectedMediaItems = selectedMedia.value
        if (selectedMediaItems is SelectedItems.None<DownloadPreviewEntity>) {
            if (!longClick)
                return true
            else
                toggleSelectedMedia(preview)
        } else if (selectedMediaItems is SelectedItems.Specific<DownloadPreviewEntity>) {
            toggleSelectedMedia(preview)
        }

        return false
    }


    fun setSelectedMedia(media: SelectedItems<DownloadPreviewEntity>) {
        _selectedMedia.value = media
    }

    /**
     * onFinish is called on the IO dispatcher thread, not on the main thread.
     */
    fun deleteMedia(entity: List<DownloadPreviewEntity>, onFinish: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = downloadFolderRepository.deleteDownloads(entity)
            onFinish(success)
        }
    }

    /**
     * Unlike the init collector, this calls refreshMediaList directly on the caller's thread.
     */
    fun updateFilterState(filters: List<MediaFilterParameters>, downloadDirectory: String) {
        val previousState = _filterState.value
        val newState = DownloadFilters(filters, downloadDirectory)
        // A refresh and scroll reset happen only when compare reports that the new filters differ
        // from the stored ones.
        if (!newState.compare(previousState)) {
            _filterState.value = newState
            downloadFolderRepository.refreshMediaList(downloadDirectory, filters)
            viewModelScope.launch {
                downloadGridState.scrollToItem(0, 0)

            }
        }
    }

}
