/*
 * Shows a pageable full-screen preview of a set of album snapshots, with a top panel for back and
 * date and a bottom panel for delete, download and multi-shot actions. On first composition it
 * asks the view model for the entities behind the given ids and shows a spinner until its callback
 * arrives. All later changes go through one remembered AlbumPreviewState. Delete and download are
 * staged: a button fills a pending value, that value makes a dialog appear, and the dialog's
 * callbacks call the view model or repository. Turning to a page asks pullPreview for that page's
 * preview and writes the result back into the entity list.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.AlbumPreviewState
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.library.MediaPanel
import ai.evtalix.aircontrol2.feature.media_library.components.preview.MediaPreviewViewModel
import ai.evtalix.aircontrol2.feature.media_library.components.preview.composables.MediaPreviewScreen
import ai.evtalix.aircontrol2.feature.media_library.components.preview.model.MediaPreviewUI
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.widgets.DeleteMediaDialog
import ai.evtalix.aircontrol2.feature.media_library.widgets.DownloadMediaDialog
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaBackButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDeleteButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaDownloadButton
import ai.evtalix.aircontrol2.feature.media_library.widgets.StackCount
import ai.evtalix.aircontrol2.feature.media_library.widgets.StackDate
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * selectedIndex is the starting page, and snapshotIds are the ids to load; onPlayVideo receives
 * the first file's fileIndex and the entity's createdAt.
 */
@Composable
fun AlbumPreview(
    selectedIndex: Int,
    snapshotIds: List<Int>,
    model: MediaPreviewViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onMultiShot: (MediaPreviewEntity) -> Unit,
    onPlayVideo: (Int, Long) -> Unit,
) {

    // A non-null value here is what shows the download dialog, and clearDownloadProgress hides it
    // again by setting it back to null.
    val downloadProgress by model.mediaLibraryRepository.downloadProgress.collectAsState()
    // Starts at the id count and changes only after a successful delete; with an empty snapshotIds
    // it starts at 0, so the effect below calls onBack on first composition.
    val snapshotCountState = remember { mutableIntStateOf(snapshotIds.size) }

    // Leave the preview once every snapshot has been deleted
    LaunchedEffect(snapshotCountState.intValue) {
        if (snapshotCountState.intValue == 0) {
            onBack();
        }
    }

    val albumPreviewState = remember {
        mutableStateOf(
            AlbumPreviewState(selectedIndex, listOf(), true)
        )
    }

    // Runs once while the composable stays in composition; the callback replaces the entity list
    // and clears isLoading in one copy, which ends the spinner.
    LaunchedEffect(Unit) {
        albumPreviewState.value = albumPreviewState.value.copy(isLoading = true);

        model.getAlbumPreviews(snapshotIds) { entities ->
            albumPreviewState.value = albumPreviewState.value.copy(entities = entities, isLoading = false)
        }
    }

    val downloadEntities = remember {
        mutableStateOf<List<MediaPreviewEntity>>(listOf())
    }

    val deleteEntities = remember {
        mutableStateOf(MediaDeleteProgress<MediaPreviewEntity>(
            error = false,
            pendingDeleteFiles = listOf()
        ))
    }

    // startDownload parses the chosen directory string into a Uri and downloads whatever
    // downloadEntities holds, which the download button sets before opening this dialog.
    downloadProgress?.let {
        DownloadMediaDialog(
            mediaDownloadProgress = it,
            onSetNewOutputDirectory = { uri -> model.sharedMediaRepository.setDownloadDirectory(uri) },
            startDownload = { downloadDirectory -> model.mediaLibraryRepository.downloadMedia(uri = Uri.parse(downloadDirectory), entities = downloadEntities.value) },
            clearDownloadProgress = { model.mediaLibraryRepository.setDownloadProgress(null) },
            onCancel = { model.mediaLibraryRepository.cancelDownload() })
    }

    // The dialog stays open either while a delete is pending or after a failed delete, where an
    // empty list with error set lets it report the failure.
    if (deleteEntities.value.pendingDeleteFiles.isNotEmpty() || deleteEntities.value.error) {
        DeleteMediaDialog(
            deleteEntities.value.pendingDeleteFiles.size,
            deleteEntities.value,
            onStartDelete = {
                val pendingDeleteFiles = deleteEntities.value.pendingDeleteFiles;

                model.deleteMedia(pendingDeleteFiles) { deleted ->
                    if (deleted) {
                        val updatedEntities = albumPreviewState.value.entities.toMutableList();
                        // Removes every displayed entity whose id matches a pending one, so
                        // entries are matched by id rather than by reference.
                        updatedEntities.removeAll { entity -> pendingDeleteFiles.any { it.id == entity.id } }

                        // Keeps the page in range: with ids [4, 7, 9], selectedIndex 2 and id 9
                        // deleted, the list becomes [4, 7] and 2 >= 2, so selectedIndex becomes 1.
                        // An emptied list is left alone because the count update below sends the
                        // user back.
                        if (albumPreviewState.value.selectedIndex >= updatedEntities.size && updatedEntities.isNotEmpty()) {
                            albumPreviewState.value = albumPreviewState.value.copy(
                                selectedIndex = updatedEntities.size - 1
                            )
                        }

                        albumPreviewState.value = albumPreviewState.value.copy(
                            entities = updatedEntities
                        )

                        // Drives the LaunchedEffect keyed on this count, so reaching 0 leaves the
                        // screen.
                        snapshotCountState.intValue = updatedEntities.size;
                        deleteEntities.value = deleteEntities.value.copy(pendingDeleteFiles = listOf(), error = false);

                    } else {
                        // Clears the pending list but sets error, which keeps the dialog visible
                        // to show the failure.
                        deleteEntities.value = deleteEntities.value.copy(pendingDeleteFiles = listOf(), error = true);
                    }
                }
            },
            onCancelAction = { deleteEntities.value = deleteEntities.value.copy(pendingDeleteFiles = listOf(), error = false); })
    }

    // Keyed on the whole state value, so any copy, including a page change or a pulled preview,
    // rebuilds the list. Only each entity's first file supplies the preview path, and an entity
    // counts as a video when videoDuration is non-null.
    val mediaUI = remember(albumPreviewState.value) {
        mutableStateOf(albumPreviewState.value.entities.map {
            val file = it.files.firstOrNull();

            return@map MediaPreviewUI(
                id = it.id,
                filePath = file?.previewPath,
                isSAF = false,
                videoDuration = it.videoDuration,
                isVideoThumbnail = it.videoDuration != null
            )
        })
    }

    // getOrNull makes an out-of-range index give null, which leaves StackDate without a date, the
    // download button not downloadable, and the delete and stack actions with nothing to act on.
    val selectedMedia = remember(albumPreviewState.value) {
        mutableStateOf(albumPreviewState.value.entities.getOrNull(albumPreviewState.value.selectedIndex))
    }

    if (albumPreviewState.value.isLoading) {
        Box(modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator()
        }

        // Returns early so the preview and panels are composed only after loading finishes.
        return;
    }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        MediaPreviewScreen(
            mediaPreviewItems = mediaUI.value,
            onPageUpdated = { selectedIndex, pullPreview ->
                if (pullPreview == null) {
                    onBack()
                } else {
                    albumPreviewState.value = albumPreviewState.value.copy(selectedIndex = selectedIndex)

                    val currentEntity = albumPreviewState.value.entities[selectedIndex];
                    var updatedFiles = currentEntity.files.toMutableList();
                    val currentFile = updatedFiles.firstOrNull();

                    if (currentFile != null) {
                        // Only the first file's preview is pulled. The callback rebuilds from the
                        // latest entity list but replaces by id with files captured when the page
                        // was shown, and it swaps the file whose fileIndex matches.
                        model.mediaLibraryRepository.pullPreview(currentEntity.id, currentFile.fileIndex) { manifest ->
                            val updatedFile = currentFile.copy(previewPath = manifest)

                            updatedFiles.replaceAll { if (currentFile.fileIndex == it.fileIndex) updatedFile else it }

                            val updatedEntity = currentEntity.copy(files = updatedFiles);
                            val updatedEntities = albumPreviewState.value.entities.toMutableList();

                            updatedEntities.replaceAll { if (it.id == currentEntity.id) updatedEntity else it }


                            albumPreviewState.value = albumPreviewState.value.copy(entities = updatedEntities)
                        }
                    }
                }
            },
            onPlayVideo = { mediaPreview: MediaPreviewUI ->
                val entity = albumPreviewState.value.entities.firstOrNull { entity -> entity.id == mediaPreview.id };

                if (entity != null) {
                    // Plays only the entity's first file, and does nothing if the entity has no
                    // files or its id is no longer in the list.
                    val file = entity.files.firstOrNull()

                    if (file != null) {
                        onPlayVideo(file.fileIndex, entity.createdAt)
                    }
                }
            },
            itemIndex = albumPreviewState.value.selectedIndex
        )

        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
        ) {
            MediaPanel(
                alpha = .8f,
                isEnabled = true,
                startButton = {
                    MediaBackButton(onBack)
                },
                centerButton = {

                },
                endButton = {
                    StackDate(createdAt = selectedMedia.value?.createdAt)
                }
            )

            MediaPanel(
                alpha = .8f,
                isEnabled = true,
                startButton = {
                    MediaDeleteButton(onClick = {
                        val entity = selectedMedia.value;

                        if (entity != null) {
                            // Stages just the selected entity, and clearing error here makes the
                            // dialog open in its normal state.
                            deleteEntities.value = deleteEntities.value.copy(pendingDeleteFiles = listOf(entity), error = false);
                        }
                    })
                },
                centerButton = {
                    val downloadable = selectedMedia.value?.files?.any { file -> file.downloadable } ?: false

                    MediaDownloadButton(downloadable, onClick = {
                        val entity = selectedMedia.value;

                        if (entity != null) {
                            // Set before the progress value below so that startDownload sees this
                            // entity when the dialog opens with the saved download directory and
                            // zero progress.
                            downloadEntities.value = listOf(entity);

                            model.mediaLibraryRepository.setDownloadProgress(
                                MediaDownloadProgress(
                                    downloadDirectory = model.sharedMediaRepository.getDownloadDirectory(),
                                    progress = 0.0F,
                                    error = false
                                )
                            )
                        }
                    })
                },
                endButton = {
                    val duration = selectedMedia.value?.videoDuration;

                    if (duration == null) {
                        // The stack count is shown only for non-video entities with at least one
                        // file, and tapping it passes the selected entity to onMultiShot.
                        val files = selectedMedia.value?.files?.size ?: 0;

                        if (files >= 1) {
                            StackCount(files, onClick = {
                                val entity = selectedMedia.value;
                                if (entity != null) {
                                    onMultiShot(entity)
                                }
                            })
                        }
                    }
                }
            )
        }
    }
}
