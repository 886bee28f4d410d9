/*
 * Shows the downloaded-media tab by gathering paged download entries, the current selection,
 * filters and pager events from the view model and its shared repository, then showing either a
 * folder picker or the media grid. Selection changes and the number of content items in the loaded
 * snapshot are pushed back into the shared repository, where other parts of the pager can read
 * them. Pager events are acted on only while the Downloaded tab is selected, and each event is
 * consumed once. A delete request puts the selected items into local state, which opens a
 * confirmation dialog until the delete finishes or is cancelled.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download

import ai.evtalix.aircontrol2.feature.media_library.components.download.composables.DownloadedMediaTab
import ai.evtalix.aircontrol2.feature.media_library.components.download.composables.FolderSelectScreen
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.DownwardMediaPagerEvent
import ai.evtalix.aircontrol2.feature.media_library.models.GridContent
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress
import ai.evtalix.aircontrol2.feature.media_library.models.SelectMode
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.feature.media_library.widgets.DeleteMediaDialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

/**
 * onNavigateToPreview receives the tapped item plus the ids of every loaded content item, in
 * snapshot order; onPopBackStack runs on a BackEvent.
 */
@ExperimentalMaterial3Api
@Composable
fun MediaDownloadScreen(
    onNavigateToPreview: (item: DownloadPreviewEntity, ids: List<Int>) -> Unit,
    onPopBackStack: () -> Unit,
    model: MediaDownloadScreenViewModel = hiltViewModel()
) {
    val downloadItems = model.downloadFolderRepository.downloadListFlow.collectAsState()
    // Whenever the repository emits a new paging flow, the new flow is collected into the lazy
    // items the grid reads.
    val downloadLazyItems = downloadItems.value.collectAsLazyPagingItems()
    val selectedMedia = model.selectedMedia.collectAsState()
    val pagerEvent = model.sharedMediaRepository.downwardPagerEvent.collectAsState()

    val gridState = model.downloadGridState
    val filterState = model.filterState.collectAsState()

    // delete specific media
    val deleteFilesState = remember { mutableStateOf(MediaDeleteProgress(false, listOf<DownloadPreviewEntity>())) }
    // Null means no download folder is chosen yet, which shows the folder picker instead of the
    // grid; remember seeds this only once, so each place that sets the directory also updates this
    // state.
    val defaultFolderUri = remember { mutableStateOf(model.sharedMediaRepository.getDownloadDirectory()) }

    // Runs again whenever the loaded snapshot size changes, and counts only Content entries, so a
    // snapshot of 5 entries with 2 of another kind reports 3.
    LaunchedEffect(downloadLazyItems.itemSnapshotList.size) {
        val filteredSize = downloadLazyItems.itemSnapshotList.items.filter { it is GridContent.Content }.size
        model.sharedMediaRepository.setSnapshotSize(filteredSize)
    }

    LaunchedEffect(selectedMedia.value) {
        model.sharedMediaRepository.setSelectedMedia(selectedMedia.value)
    }

    LaunchedEffect(pagerEvent.value) {
        // Returning before getContentIfNotHandled leaves the event unconsumed while another tab is
        // active.
        if (model.sharedMediaRepository.selectedTab.value !is LibraryGroup.Downloaded) return@LaunchedEffect
        pagerEvent.value?.getContentIfNotHandled()?.let { event ->
            when (event) {
                // Only a Specific selection opens the dialog; with None nothing changes, and an
                // empty Specific list does not show the dialog either.
                DownwardMediaPagerEvent.DeleteEvent -> {
                    (selectedMedia.value as? SelectedItems.Specific)?.let { selectedItems ->
                        // update delete state
                        deleteFilesState.value = deleteFilesState.value.copy(
                            error = false,
                            pendingDeleteFiles = selectedItems.list
                        )
                    }
                }
                DownwardMediaPagerEvent.DownloadEvent -> {}
                is DownwardMediaPagerEvent.SelectEvent -> {
                    when (event.mode) {
                        // An empty Specific list still turns selection mode on, because
                        // isMediaSelected checks the type, not the size.
                        SelectMode.SELECT -> {
                            // reset selection state
                            model.setSelectedMedia(SelectedItems.Specific(emptyList()))
                        }
                        SelectMode.ALL -> {
                            // Selects only the items loaded in the current snapshot, so pages not
                            // yet loaded are left out.
                            model.setSelectedMedia(
                                SelectedItems.Specific(downloadLazyItems.itemSnapshotList.mapNotNull {
                                    (it as? GridContent.Content<DownloadPreviewEntity>)?.data
                                })
                            )
                        }
                        SelectMode.NONE -> {
                            // None turns selection mode off and clears the grid's selection.
                            model.setSelectedMedia(SelectedItems.None())
                        }
                    }
                }
                is DownwardMediaPagerEvent.BackEvent -> {
                    onPopBackStack()
                }
            }
        }
    }

    // delete specific files if necessary
    if (deleteFilesState.value.pendingDeleteFiles.isNotEmpty() || deleteFilesState.value.error) {
        // After a failed delete, error stays true with an empty list, so the dialog stays up with
        // a count of 0 until it is cancelled.
        val deleteFiles = deleteFilesState.value
        DeleteMediaDialog(
            count = deleteFiles.pendingDeleteFiles.size,
            mediaDeleteProgress = deleteFiles,
            onStartDelete = {
                model.deleteMedia(deleteFilesState.value.pendingDeleteFiles) { deleteSuccess ->
                    // reset delete progress
                    deleteFilesState.value = deleteFilesState.value.copy(
                        error = deleteSuccess.not(),
                        pendingDeleteFiles = emptyList()
                    )
                    // reset selection state
                    model.setSelectedMedia(SelectedItems.None())
                }
            },
            onCancelAction = {
                // reset delete progress
                deleteFilesState.value = deleteFilesState.value.copy(
                    error = false,
                    pendingDeleteFiles = emptyList()
                )
            }
        )
    }

    // Recomputed on each selection change; true for any Specific selection, even an empty one.
    val isMediaSelected = remember(selectedMedia.value) { mutableStateOf(selectedMedia.value is SelectedItems.Specific) }

    // ask user to select the download folder
    if (defaultFolderUri.value == null) {
        // Saving the folder both in the repository and in local state; the local change swaps this
        // picker for the grid.
        FolderSelectScreen {
            model.sharedMediaRepository.setDownloadDirectory(it)
            defaultFolderUri.value = it.toString()
        }
    } else {
        // download media screen
        DownloadedMediaTab(
            scrollState = gridState,
            downloadFilters = filterState.value.filters,
            media = downloadLazyItems,
            onClick = { preview ->
                if (model.onGridItemClicked(preview, false)) {
                    // The id list is rebuilt from the snapshot at click time, and items with null
                    // data are skipped, so the list holds only loaded content.
                    onNavigateToPreview(preview, downloadLazyItems.itemSnapshotList.mapNotNull {
                        (it as? GridContent.Content<DownloadPreviewEntity>)?.data?.id
                    })
                }
            },
            onLongClick = { preview ->
                if (model.onGridItemClicked(preview, true)) {
                    // Navigates only when onGridItemClicked with the long-click flag returns true;
                    // otherwise the click is handled inside the view model.
                    onNavigateToPreview(preview, downloadLazyItems.itemSnapshotList.mapNotNull {
                        (it as? GridContent.Content<DownloadPreviewEntity>)?.data?.id
                    })
                }
            },
            selectedItems = selectedMedia.value,
            isSelectionModeEnabled = isMediaSelected.value,
            onSetNewOutputDirectory = { folder, filters ->
                model.sharedMediaRepository.setDownloadDirectory(folder)
                defaultFolderUri.value = folder.toString()
                model.updateFilterState(filters, folder.toString())
            },
            fetchData = { filters ->
                model.updateFilterState(filters, model.sharedMediaRepository.getDownloadDirectory() ?: "")
            }
        )
    }
}
