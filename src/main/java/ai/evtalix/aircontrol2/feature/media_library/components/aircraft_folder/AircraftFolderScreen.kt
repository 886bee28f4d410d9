/*
 * Shows the aircraft-folder tab of the media library and connects it to shared library state.
 * Paged flight groups, the selection, the filters and the download progress come from the view
 * model and its repositories. Effects send the selection and the loaded item count back to the
 * shared repository, and they turn pager events into delete, download, select or back actions.
 * Those actions only set local dialog state or the repository's download progress. The dialogs
 * then start the real delete or download.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder

import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.composables.AircraftFolderTab
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightEntity
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.DownwardMediaPagerEvent
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.models.SelectMode
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.widgets.DeleteMediaDialog
import ai.evtalix.aircontrol2.feature.media_library.widgets.DownloadMediaDialog

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
fun AircraftFolderScreen(
    onNestedSelected: (mediaFlightEntity: MediaFlightEntity) -> Unit,
    onPopBackStack: () -> Unit,
    setDownloadEnabled: (enabled: Boolean) -> Unit,
    viewModel: AircraftFolderViewModel = hiltViewModel()
) {
    val currentTab = viewModel.sharedMediaRepository.selectedTab.collectAsState()
    // The outer state holds a paging flow, so when the view model replaces that flow, the new one
    // is collected instead.
    val flightItems = viewModel.mediaFlightFlow.collectAsState()
        .value.collectAsLazyPagingItems()
    val selectedFlights = viewModel.selectedFlights.collectAsState()
    val downloadProgress = viewModel.mediaFlightRepository.downloadProgress.collectAsState()
    val gridState = viewModel.folderGridState
    val filterState = viewModel.filterState.collectAsState()
    // Keeps the flights that were selected when the download event arrived, so the dialog's
    // confirm callback downloads that list.
    val uriFileHolder = remember { mutableStateOf<List<MediaFlightEntity>>(listOf()) }
    // Recomputed only when the selection changes. It is true for any Specific selection, even an
    // empty one such as the one SelectMode.SELECT sets.
    val hasSelectedItems by remember(selectedFlights.value) {
        mutableStateOf(selectedFlights.value is SelectedItems.Specific)
    }
    val selectEvent = viewModel.sharedMediaRepository.downwardPagerEvent.collectAsState()
    // The delete dialog is shown while this holds pending files or an error flag.
    val deleteProgress = remember { mutableStateOf(MediaDeleteProgress<MediaFlightEntity>(false, listOf())) }

    // Download is enabled only if some selected flight has a downloadable file
    LaunchedEffect(selectedFlights.value) {
        (selectedFlights.value as? SelectedItems.Specific)?.let {
            setDownloadEnabled(it.list.any { it.files.any { it.downloadable } })
        }
    }

    // Keyed on the snapshot size, so it runs again as pages load. Only Content entries are
    // counted: for example, 3 other grid entries plus 10 flights gives 10.
    LaunchedEffect(flightItems.itemSnapshotList.size) {
        val count = flightItems.itemSnapshotList.items.filterIsInstance<GridContent.Content<MediaFlightEntity>>().size
        viewModel.sharedMediaRepository.setSnapshotSize(count)
    }

    LaunchedEffect(selectedFlights.value) {
        viewModel.sharedMediaRepository.setSelectedMedia(selectedFlights.value)
    }

    // Keyed on both the event and the tab, and it returns early unless this tab is the current
    // one.
    LaunchedEffect(selectEvent.value, currentTab.value) {
        if(currentTab.value !is LibraryGroup.AircraftFolder) return@LaunchedEffect
        selectEvent.value?.getContentIfNotHandled()?.let {
            when (it) {
                DownwardMediaPagerEvent.DeleteEvent -> (selectedFlights.value as? SelectedItems.Specific)?.let {
                    // Only stages the list for the dialog; the deletion starts from the dialog's
                    // onStartDelete.
                    deleteProgress.value = deleteProgress.value.copy(error = false, pendingDeleteFiles = it.list)
                }
                DownwardMediaPagerEvent.DownloadEvent -> (selectedFlights.value as? SelectedItems.Specific)?.let {
                    uriFileHolder.value = it.list
                    // A non-null progress with 0 and false makes DownloadMediaDialog appear below,
                    // starting from the saved download directory.
                    viewModel.mediaFlightRepository.setDownloadProgress(
                        MediaDownloadProgress(
                            viewModel.sharedMediaRepository.getDownloadDirectory(),
                            0f,
                            false
                        )
                    )
                }
                is DownwardMediaPagerEvent.SelectEvent -> {
                    viewModel.setSelectedMedia(
                        when (it.mode) {
                            SelectMode.SELECT -> SelectedItems.Specific(listOf())
                            // Selects only items already present in the paging snapshot;
                            // mapNotNull drops null placeholders and non-Content entries.
                            SelectMode.ALL -> SelectedItems.Specific(flightItems.itemSnapshotList.mapNotNull { item ->
                                if (item is GridContent.Content) item.data else null
                            })
                            SelectMode.NONE -> SelectedItems.None()
                        }
                    )
                }
                is DownwardMediaPagerEvent.BackEvent -> onPopBackStack()
            }
        }
    }

    // The dialog stays as long as progress is non-null; its dismiss callback clears it by setting
    // null.
    downloadProgress.value?.let {
        DownloadMediaDialog(
            it,
            { viewModel.sharedMediaRepository.setDownloadDirectory(it) },
            {
                // Parses the directory string passed back by the dialog into a Uri and downloads
                // the flights held in uriFileHolder.
                viewModel.mediaFlightRepository.downloadMedia(Uri.parse(it), uriFileHolder.value)
            },
            { viewModel.mediaFlightRepository.setDownloadProgress(null) },
            { viewModel.mediaFlightRepository.cancelDownload() }
        )
    }

    if (deleteProgress.value.pendingDeleteFiles.isNotEmpty() || deleteProgress.value.error)
        DeleteMediaDialog(
            count = deleteProgress.value.pendingDeleteFiles.size,
            mediaDeleteProgress = deleteProgress.value,
            onStartDelete = {
                viewModel.deleteFlights(deleteProgress.value.pendingDeleteFiles) {
                    // The callback's boolean is treated as success. On false, the error flag keeps
                    // the dialog open even though the pending list is emptied. The selection is
                    // cleared either way.
                    deleteProgress.value = deleteProgress.value.copy(error = !it, pendingDeleteFiles = listOf())
                    viewModel.setSelectedMedia(SelectedItems.None())
                }
            },
            onCancelAction = {
                deleteProgress.value = deleteProgress.value.copy(error = false, pendingDeleteFiles = listOf())
            }
        )

    AircraftFolderTab(
        scrollState = gridState,
        folderFilters = filterState.value.filters,
        flightGroups = flightItems,
        onClick = { if(viewModel.onGridItemClicked(it, false)) onNestedSelected(it) },
        onLongClick = { if(viewModel.onGridItemClicked(it, true)) onNestedSelected(it) },
        selectedFlights = selectedFlights.value,
        isSelectionModeEnabled = hasSelectedItems,
        cameraSources = listOf(viewModel.sharedMediaRepository.defaultCamera),
        fetchData = { viewModel.updateFilterState(it) }
    )
}
