/*
 * Shows the files of one media preview record, loaded by id from the fragment arguments, on a
 * landscape Compose screen where the user can build a selection stack and then delete or download
 * it. The loaded record, its file count and the selection all live in remembered Compose state
 * inside setContent. Deletion runs through a confirm dialog driven by deleteStateHolder and the
 * view model. Downloads run through the album repository's progress flow, which shows
 * DownloadMediaDialog while it holds a value. The screen pops itself off the navigation stack once
 * the record's file count reaches zero.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaPreviewEntity
import ai.evtalix.aircontrol2.feature.media_library.components.stack.composables.StackMediaScreen
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import ai.evtalix.aircontrol2.feature.media_library.widgets.DeleteMediaDialog
import ai.evtalix.aircontrol2.feature.media_library.widgets.DownloadMediaDialog
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StackMediaFragment : Hilt_StackMediaFragment() {
    companion object {
        private const val TAG = "StackMediaFragment"
    }

    /**
     * Keeps the screen in landscape while letting the device pick either landscape rotation.
     */
    override fun getScreenOrientation(): Int =
        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

    private val viewModel: StackMediaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Bundle.getInt returns 0 when the key is absent, so -1 results only when there are no
        // arguments at all.
        val previewId = arguments?.getInt("previewId") ?: -1

        val view = ComposeView(requireContext()).apply {
            setContent {
                EvtalixTheme {
                    // Starts at -1 rather than 0 so the effect below does not pop the screen
                    // before loading finishes. Only an explicit 0 closes it: a missing record, an
                    // empty one, or one with every file deleted.
                    var count by remember { mutableIntStateOf(-1) }
                    var isLoading by remember { mutableStateOf(false) }
                    var preview by remember { mutableStateOf<MediaPreviewEntity?>(null) }

                    val albumStack = remember {
                        mutableStateListOf<GeneralMediaInfo>()
                    }

                    // Delete
                    var deleteStateHolder by remember {
                        mutableStateOf<MediaDeleteProgress<MediaPreviewEntity>>(
                            MediaDeleteProgress(error = false, pendingDeleteFiles = emptyList())
                        )
                    }

                    LaunchedEffect(count) {
                        if (count == 0) {
                            findNavController().popBackStack()
                        }
                    }

                    // Keyed on Unit, so the record loads once when this content enters
                    // composition. A null record sets count to 0, which triggers the pop above.
                    LaunchedEffect(Unit) {
                        isLoading = true
                        viewModel.getRecord(previewId) {
                            preview = it
                            count = it?.files?.size ?: 0
                            isLoading = false
                        }
                    }

                    // Download
                    val downloadProgressState =
                        viewModel.mediaAlbumRepository.downloadProgress.collectAsState()
                    // Holds the record copy chosen in onDownload until the dialog's startDownload
                    // supplies the destination uri.
                    var pendingDownloadFiles by remember {
                        mutableStateOf<List<MediaPreviewEntity>>(emptyList())
                    }
                    // The dialog stays visible while the repository's progress is non-null.
                    // Setting it back to null through clearDownloadProgress hides it.
                    downloadProgressState.value?.let {
                        DownloadMediaDialog(
                            mediaDownloadProgress = it,
                            onSetNewOutputDirectory = { path ->
                                viewModel.sharedMediaRepository.setDownloadDirectory(path)
                            },
                            startDownload = { uri ->
                                viewModel.mediaAlbumRepository.downloadMedia(
                                    Uri.parse(uri),
                                    pendingDownloadFiles
                                )
                            },
                            clearDownloadProgress = {
                                viewModel.mediaAlbumRepository.setDownloadProgress(null)
                            },
                            onCancel = {
                                viewModel.mediaAlbumRepository.cancelDownload()
                            })
                    }

                    // The dialog also stays open after a failed delete, because error is true even
                    // though the pending list has been emptied.
                    if (deleteStateHolder.pendingDeleteFiles.isNotEmpty() || deleteStateHolder.error) {
                        // Counts file entries across all pending records. One record copy holding
                        // 3 selected files gives 3.
                        DeleteMediaDialog(count = deleteStateHolder.pendingDeleteFiles.flatMap { it.files }
                            .size,
                            mediaDeleteProgress = deleteStateHolder,
                            onStartDelete = {
                                viewModel.deleteMedia(deleteStateHolder.pendingDeleteFiles) { result ->
                                    if (result) {
                                        // Starts from the current record's files, or an empty list
                                        // if no record is loaded.
                                        val newItems =
                                            preview?.files?.toMutableList() ?: mutableListOf()
                                        val filesToRemove =
                                            deleteStateHolder.pendingDeleteFiles.flatMap { it.files }
                                        // Matches files by fileIndex. For example, files with
                                        // indexes 1, 2, 3 and 4 minus pending 2 and 4 leaves 1 and
                                        // 3, so count becomes 2.
                                        newItems.removeAll { it.fileIndex in filesToRemove.map { fileInfo -> fileInfo.fileIndex } }

                                        preview = preview?.copy(files = newItems)

                                        // A count of 0 here makes the LaunchedEffect(count) pop
                                        // the screen.
                                        count = newItems.size
                                    }
                                    // Runs on both outcomes, clearing the pending files. On
                                    // failure, error = true keeps the dialog open to report it.
                                    deleteStateHolder = MediaDeleteProgress(error = !result, pendingDeleteFiles = emptyList())

                                    // The selection is dropped whether or not the delete
                                    // succeeded.
                                    albumStack.clear()
                                }
                            },
                            onCancelAction = {
                                deleteStateHolder = MediaDeleteProgress(error = false, pendingDeleteFiles = emptyList())
                            })
                    }

                    // albumStack is a snapshot state list, so adding or removing items recomposes
                    // the screen with the new selection.
                    StackMediaScreen(
                        loading = isLoading,
                        selectedStack = albumStack,

                        addToSelectedStack = { albumStack.addAll(it) },
                        removeFromSelectedStack = { albumStack.remove(it) },
                        clearSelectedStack = { albumStack.clear() },

                        previews = preview?.files ?: emptyList(),
                        onBack = { findNavController().popBackStack() },
                        onDelete = { albums ->
                            preview?.copy(files = albums)?.let {
                                // Wraps the selected files in a copy of the loaded record so
                                // deleteMedia receives a record holding only those files. Nothing
                                // happens if no record is loaded.
                                deleteStateHolder = MediaDeleteProgress(
                                    error = false,
                                    pendingDeleteFiles = listOf(
                                        it
                                    )
                                )
                            }
                        },

                        onDownload = { files ->
                            preview?.copy(files = files)?.let {
                                // Must be stored before the progress is published, because the
                                // dialog reads it when the download starts.
                                pendingDownloadFiles = listOf(it)

                                // Publishing an initial progress with the current download
                                // directory makes the progress non-null, which opens the dialog.
                                viewModel.mediaAlbumRepository.setDownloadProgress(
                                    MediaDownloadProgress(
                                        viewModel.sharedMediaRepository.getDownloadDirectory(),
                                        0f,
                                        false
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }

        return view
    }
}
