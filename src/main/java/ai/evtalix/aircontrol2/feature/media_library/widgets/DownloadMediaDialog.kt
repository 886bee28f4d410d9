/*
 * Shows one of two dialogs for downloading media, chosen by whether a download folder is known.
 * With no folder, it offers a system folder picker; the picked folder's access is kept
 * persistently, reported through onSetNewOutputDirectory and stored in local state. That state
 * change recomposes into the download dialog, which shows progress and error from
 * mediaDownloadProgress and starts the download with the folder's URI string.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaAction
import ai.evtalix.aircontrol2.feature.media_library.models.MediaActionDialogUIProvider
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDownloadProgress
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun DownloadMediaDialog(
    mediaDownloadProgress: MediaDownloadProgress,
    onSetNewOutputDirectory: (Uri) -> Unit,
    startDownload: (String) -> Unit,
    clearDownloadProgress: () -> Unit,
    onCancel: () -> Unit,
) {
    val localContext = LocalContext.current
    // The state is seeded only on first composition because remember has no key, so later changes
    // to mediaDownloadProgress.downloadDirectory don't replace it.
    val downloadDirectoryState = remember { mutableStateOf(mediaDownloadProgress.downloadDirectory) }
    val selectFolderLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if ( it.resultCode == Activity.RESULT_OK ) {
                if ( it.resultCode == Activity.RESULT_OK ) {
                    // A successful result with no URI is ignored, so the folder dialog stays open.
                    it.data?.data?.let { uri ->
                        // Keep access to the chosen folder across restarts
                        localContext.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        onSetNewOutputDirectory(uri)
                        // Writing the state recomposes this function, which switches from the
                        // folder dialog to the download dialog.
                        downloadDirectoryState.value = uri.toString()
                    }
                }
            }
        }
    )

    val downloadDirectory = downloadDirectoryState.value
    // Null means no folder has been chosen yet, so the user must pick one before a download can
    // start.
    if ( downloadDirectory == null ) {
        SelectDownloadFolderDialog(
            clearDownloadProgress = { clearDownloadProgress() },
            onGetDownloadFolder = {
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                    // Asking for the persistable grant here is what allows the result handler to
                    // take a persistable permission on the returned URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                }.also {
                    selectFolderLauncher.launch(it)
                }
            }
        )
    } else {
        // The folder string is captured at composition, so onEnter always downloads to the folder
        // shown by this branch.
        MediaActionDialog(
            onEnter = {
                startDownload(downloadDirectory)
            },
            onDismissRequest = { clearDownloadProgress() },
            onCancel = onCancel,
            progress = mediaDownloadProgress.progress,
            error = mediaDownloadProgress.error,
            dialogUI = MediaActionDialogUIProvider.getDialogUI(
                MediaAction.DOWNLOAD
            )
        )
    }
}
