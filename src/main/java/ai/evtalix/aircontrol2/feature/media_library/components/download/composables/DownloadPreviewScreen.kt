package ai.evtalix.aircontrol2.feature.media_library.components.download.composables

import ai.evtalix.aircontrol2.feature.media_library.components.download.model.DownloadPreviewState
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.library.MediaPanel
import ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewViewModel
import ai.evtalix.aircontrol2.feature.media_library.components.preview.composables.MediaPreviewScreen
import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress
import ai.evtalix.aircontrol2.feature.media_library.widgets.DeleteMediaDialog
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaBackButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDeleteButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.StackDate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Loads the download entities for snapshotIds through the view model, shows a spinner until its
 * callback delivers them, then shows a swipeable preview with a top panel (back button and date)
 * and a bottom panel (delete button); deletion goes through a confirmation dialog and edits the
 * loaded list in place.
 */
@Composable
fun DownloadPreviewScreen(
    selectedIndex: Int,
    snapshotIds: List<Int>,
    model: MediaPreviewViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onPlayVideo: (videoPath: String, date: Long?) -> Unit,
) {
    // Starts at the number of requested ids and is reset only after a successful delete; an empty
    // snapshotIds list therefore leaves the screen on first composition.
    var snapshotCount by remember { mutableIntStateOf(snapshotIds.size) }

    // Leave the screen once no snapshots are left
    LaunchedEffect(snapshotCount) {
        if (snapshotCount == 0) {
            onBack()
        }
    }

    // Initial state - preview items and selected index
    var previewState by remember {
        mutableStateOf(
            DownloadPreviewState(
                selectedIndex = selectedIndex,
                entities = emptyList(),
                isLoading = true
            )
        )
    }

    // Runs once when the screen enters composition; the callback replaces the entity list and ends
    // loading, keeping whatever selectedIndex is current at that moment.
    LaunchedEffect(Unit) {
        previewState = previewState.copy(isLoading = true)

        model.getDownloadPreviews(snapshotIds) { entities ->
            previewState = previewState.copy(
                entities = entities,
                isLoading = false
            )
        }
    }

    // Keyed on previewState, so the selected entity is recomputed whenever entities or
    // selectedIndex change; getOrNull yields null while the list is empty or the index is out of
    // range.
    val entity by remember(previewState) {
        mutableStateOf(previewState.entities.getOrNull(previewState.selectedIndex))
    }

    // Deletion
    var deleteState: MediaDeleteProgress<DownloadPreviewEntity> by remember {
        mutableStateOf(MediaDeleteProgress<DownloadPreviewEntity>(false, emptyList()))
    }

    // The dialog stays up while files are queued or after a failed delete, even though a failure
    // leaves the queue empty; cancelling clears both conditions.
    if (deleteState.pendingDeleteFiles.isNotEmpty() || deleteState.error) {
        DeleteMediaDialog(
            count = deleteState.pendingDeleteFiles.size,
            mediaDeleteProgress = deleteState,
            onStartDelete = {
                model.deleteDownloads(deleteState.pendingDeleteFiles) isSuccess@{ success ->
                    val pendingDeleteFiles = deleteState.pendingDeleteFiles
                    // Delete complete.
                    if (success) {
                        // Entities are matched to deleted files by id, not by position or
                        // reference.
                        val current = previewState.entities.toMutableList()
                        current.removeAll { entity ->
                            pendingDeleteFiles.any { deleted ->
                                deleted.id == entity.id
                            }
                        }

                        // Clamps the selection to the new last item, e.g. ids [3, 5, 8] with index
                        // 2 and id 8 deleted leaves [3, 5], so the index becomes 1; when nothing
                        // is left the index is kept and the exit effect handles it.
                        if (previewState.selectedIndex >= current.size && current.isNotEmpty()) {
                            previewState = previewState.copy(selectedIndex = current.size - 1)
                        }

                        // Applied after the index clamp so both copies build on the latest state;
                        // assigning entities first would be overwritten by the clamp's copy of the
                        // old state.
                        previewState = previewState.copy(entities = current)
                        // Updating the count triggers the exit effect above when the last entity
                        // was removed.
                        snapshotCount = current.size

                        deleteState = deleteState.copy(error = false, pendingDeleteFiles = emptyList())
                    } else {
                        // Setting error keeps the dialog visible to report the failure, now with a
                        // count of zero.
                        deleteState = deleteState.copy(error = true, pendingDeleteFiles = emptyList())
                    }
                }
            },
            onCancelAction = {
                deleteState = deleteState.copy(error = false, pendingDeleteFiles = emptyList())
            }
        )
    }

    // Prepare library objects for preview UI
    val libraryObjects by remember(previewState) {
        // Rebuilt on every previewState change; every item is marked as a SAF path and none as a
        // video thumbnail.
        mutableStateOf(
            previewState.entities.map {
                MediaPreviewUI(
                    id = it.id,
                    filePath = it.filePath,
                    isSAF = true,
                    videoDuration = it.videoDuration,
                    isVideoThumbnail = false,
                )
            }
        )
    }

    val isLoading = previewState.isLoading

    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            CircularProgressIndicator()
        }
    } else {
        Box(
            modifier = Modifier,
        ) {
            MediaPreviewScreen(
                mediaPreviewItems = libraryObjects,
                onPageUpdated = { selectedIndex, selectedItem ->
                    if (selectedItem != null) {
                        // Pages that report no item leave the selection unchanged.
                        previewState = previewState.copy(selectedIndex = selectedIndex)
                    }
                },
                onPlayVideo = { libraryObject ->
                    val selectedEntity = previewState.entities.firstOrNull {
                        it.id == libraryObject.id
                    }

                    val videoPath = libraryObject.filePath
                    if (videoPath != null) {
                        // Items without a file path do not start playback.
                        onPlayVideo(videoPath, selectedEntity?.createdAt)
                    }
                },
                itemIndex = previewState.selectedIndex,
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                MediaPanel(
                    startButton = { MediaBackButton(onClick = onBack) },
                    endButton = {},
                    alpha = .8f,
                    isEnabled = true
                ) {
                    // Shows the selected entity's date, or null when no entity is selected.
                    StackDate(entity?.createdAt)
                }

                MediaPanel(
                    startButton = { MediaDeleteButton(onClick = {
                        val selected = entity
                        if (selected != null) {
                            // Queues only the currently shown entity, which opens the dialog; with
                            // no selected entity the tap does nothing.
                            deleteState = deleteState.copy(error = false, pendingDeleteFiles = listOf(selected))
                        }
                    }) },
                    endButton = {},
                    alpha = .8f,
                    isEnabled = true
                ) {}
            }
        }
    }
}
