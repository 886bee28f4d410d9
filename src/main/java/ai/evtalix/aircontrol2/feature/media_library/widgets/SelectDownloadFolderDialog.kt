package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks for a download folder before the first download. Ok opens the folder picker; dismissing
 * clears the pending download.
 */
@Composable
fun SelectDownloadFolderDialog(
    clearDownloadProgress: () -> Unit,
    onGetDownloadFolder: () -> Unit
) {
    AlertDialog(
        onDismissRequest = clearDownloadProgress,
        title = { Text(text = "Select download folder") },
        text = { Text(text = "Choose the folder on this device where downloaded media are saved.") },
        confirmButton = {
            TextButton(onClick = onGetDownloadFolder, content = selectFolderOkLabel)
        },
        dismissButton = {
            TextButton(onClick = clearDownloadProgress, content = mediaActionCancelLabel)
        }
    )
}
