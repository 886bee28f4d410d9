/*
 * Composable album screen that connects AlbumViewModel state to the AircraftAlbumTab grid and to
 * the download and delete dialogs. It collects the paged media, the selection, download progress,
 * filter state and pager events, and reacts to them through LaunchedEffects keyed on those values.
 * Events from the shared media repository change the selection, open a dialog or pop back, but
 * only while the selected tab is AircraftAlbum or AircraftFolderNested. The selection and the
 * count of loaded content items are written back to the shared media repository.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album

import ai.evtalix.aircontrol2.feature.media_library.components.album.composables.AircraftAlbumTab
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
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
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

@Composable
internal fun AlbumScreen(
    onNavigateToPreview: (MediaPreviewEntity, List<Int>) -> Unit,
    startIndex: Int?,
    folderIndex: Int?,
    onPopBackStack: () -> Unit,
    setDownloadEnabled: (Boolean) -> Unit,
    viewModel: AlbumViewModel = hiltViewModel()
) {
    val mediaFlow by viewModel.mediaListFlow.collectAsState()
    // mediaListFlow holds a paging flow itself, so the outer value is collected as state and the
    // current inner flow is turned into lazy paging items.
    val mediaItems = mediaFlow.collectAsLazyPagingItems()
    val selectedMedia by viewModel.selectedMedia.collectAsState()
    val downloadProgress by viewModel.mediaAlbumRepository.downloadProgress.collectAsState()
    val downwardMediaPagerEvent by viewModel.sharedMediaRepository.downwardPagerEvent.collectAsState()
    val filterState by viewModel.filterState.collectAsState()
    val gridState = viewModel.albumGridState

    // Keyed on selectedMedia, so any change to the selection resets this list to empty; only a
    // DownloadEvent fills it.
    var pendingDownloadFiles by remember(selectedMedia) {
        mutableStateOf(listOf<MediaPreviewEntity>())
    }
    // This state also decides whether the delete dialog shows: a non-empty pendingDeleteFiles list
    // or error = true opens it.
    var deleteState by remember {
        mutableStateOf(MediaDeleteProgress(error = false, emptyList<MediaPreviewEntity>()))
    }

    // Enable downloading when any selected item has a downloadable file
    LaunchedEffect(selectedMedia) {
        (selectedMedia as? SelectedItems.Specific<MediaPreviewEntity>)?.let { selected ->
            setDownloadEnabled(selected.list.any { it.files.any { it.downloadable } })
        }
    }
    // Pop back to the Aircraft screen once the folder has no items left
    val folderEmpty = mediaItems.loadState.refresh is LoadState.NotLoading
        && folderIndex != null
        && mediaItems.itemSnapshotList.isEmpty()
    LaunchedEffect(folderEmpty) {
        // This runs in an effect keyed on the condition, so it fires once when the refresh has
        // finished and the snapshot is empty. It only applies
        // inside a folder, when folderIndex is set.
        if (folderEmpty) onPopBackStack()
    }
    // Track the current number of content items
    LaunchedEffect(mediaItems.itemSnapshotList.size) {
        // The effect is keyed on the full snapshot size, but only GridContent.Content entries are
        // counted; a snapshot of 2 other entries and 10 content items reports 10.
        viewModel.sharedMediaRepository.setSnapshotSize(mediaItems.itemSnapshotList.items.filterIsInstance<GridContent.Content<*>>().size)
    }
    // Share the selected media through the shared media repository
    LaunchedEffect(selectedMedia) {
        viewModel.sharedMediaRepository.setSelectedMedia(selectedMedia)
    }

    // Handle events sent down through the shared media repository
    LaunchedEffect(downwardMediaPagerEvent) {
        // Only handle events while the current tab is AircraftAlbum or AircraftFolderNested
        if(viewModel.sharedMediaRepository.selectedTab.value is LibraryGroup.AircraftAlbum
            || viewModel.sharedMediaRepository.selectedTab.value is LibraryGroup.AircraftFolderNested) {
            // A null result from getContentIfNotHandled skips handling.
            downwardMediaPagerEvent?.getContentIfNotHandled()?.let {
                when (it) {
                    is DownwardMediaPagerEvent.SelectEvent -> {
                        viewModel.setSelectedMedia(when(it.mode) {
                            // Only items already in the loaded snapshot are selected, so pages not
                            // yet loaded are left out.
                            SelectMode.ALL -> SelectedItems.Specific(mediaItems.itemSnapshotList.items.mapNotNull { (it as? GridContent.Content<MediaPreviewEntity>)?.data })
                            SelectMode.NONE -> SelectedItems.None()
                            // SELECT enters selection mode with nothing chosen yet; an empty
                            // Specific list still makes selectedIsSpecific true.
                            SelectMode.SELECT -> SelectedItems.Specific(emptyList<MediaPreviewEntity>())
                        })
                    }
                    DownwardMediaPagerEvent.DownloadEvent -> {
                        (selectedMedia as? SelectedItems.Specific<MediaPreviewEntity>)?.let {
                            // With SelectedItems.None the cast fails and the event is ignored, so
                            // no dialog opens.
                            pendingDownloadFiles = it.list
                            // Trigger download dialog
                            viewModel.mediaAlbumRepository.setDownloadProgress(MediaDownloadProgress(viewModel.sharedMediaRepository.getDownloadDirectory(), 0.0f, false))
                        }
                    }
                    DownwardMediaPagerEvent.DeleteEvent -> {
                        // Trigger delete dialog
                        (selectedMedia as? SelectedItems.Specific<MediaPreviewEntity>)?.let {
                            // copy keeps any other MediaDeleteProgress fields and resets error, so
                            // a previous failure does not carry over.
                            deleteState = deleteState.copy(
                                error = false,
                                pendingDeleteFiles = it.list
                            )
                        }
                    }
                    is DownwardMediaPagerEvent.BackEvent -> {
                        onPopBackStack()
                    }
                }
            }
        }
    }
    // Whether specific items are currently selected
    val selectedIsSpecific by remember(selectedMedia) {
        // Keyed on selectedMedia, so the flag is recomputed whenever the selection changes.
        mutableStateOf(selectedMedia is SelectedItems.Specific<MediaPreviewEntity>)
    }
    if(downloadProgress != null) {
        // The !! is needed because a delegated property cannot be smart-cast, even after the null
        // check above.
        DownloadMediaDialog(
            mediaDownloadProgress = downloadProgress!!,
            onSetNewOutputDirectory = { viewModel.sharedMediaRepository.setDownloadDirectory(it) },
            startDownload = {
                viewModel.mediaAlbumRepository.downloadMedia(Uri.parse(it), pendingDownloadFiles)
            },
            clearDownloadProgress = { viewModel.mediaAlbumRepository.setDownloadProgress(null) },
            onCancel = { viewModel.mediaAlbumRepository.cancelDownload() }
        )
    }
    // After a failed delete, pendingDeleteFiles is emptied but error = true keeps the dialog open
    // to show the failure; only cancel clears both and hides it.
    if(deleteState.pendingDeleteFiles.isNotEmpty() || deleteState.error) {
        DeleteMediaDialog(
            count = deleteState.pendingDeleteFiles.size,
            mediaDeleteProgress = deleteState,
            onStartDelete = {
                viewModel.deleteMedia(deleteState.pendingDeleteFiles,) {
                    // Record the result and clear the selection
                    deleteState = deleteState.copy(error = !it, pendingDeleteFiles = emptyList())
                    // The callback's Boolean is the delete result; error is set to its negation
                    // before the selection is dropped.
                    viewModel.setSelectedMedia(SelectedItems.None())
                }
            },
            onCancelAction = remember(deleteState) {{
                // Keyed on deleteState, so the lambda is rebuilt for each new state and copies the
                // current value.
                deleteState = deleteState.copy(error = false, pendingDeleteFiles = emptyList())
            }}
        )
    }

    // fetchData passes startIndex and folderIndex along with each filter change to
    // updateFilterState.
    AircraftAlbumTab(
        scrollState = gridState,
        filters = filterState.filters,
        media = mediaItems,
        onClick = {
            if (viewModel.onGridItemClicked(it, false)) {
                // The preview gets the ids of loaded content items in grid order, and navigation
                // happens only when onGridItemClicked returns true for a plain click.
                onNavigateToPreview(it, mediaItems.itemSnapshotList.items.mapNotNull { (it as? GridContent.Content<MediaPreviewEntity>)?.data?.id })
            }
        },
        onLongClick = {
            if (viewModel.onGridItemClicked(it, true)) {
                // Long clicks follow the same path with the flag set to true, so onGridItemClicked
                // decides whether to navigate.
                onNavigateToPreview(it, mediaItems.itemSnapshotList.items.mapNotNull { (it as? GridContent.Content<MediaPreviewEntity>)?.data?.id })
            }
        },
        selectedItems = selectedMedia,
        isSelectionModeEnabled = selectedIsSpecific,
        cameraSources = listOf(viewModel.sharedMediaRepository.defaultCamera),
        fetchData = { viewModel.updateFilterState(it, startIndex, folderIndex) }
    )
}
