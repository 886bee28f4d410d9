/*
 * Both public composables build their own picker from the shared helper and show a text button
 * that launches it. The picker opens the system document-tree chooser. When the pick succeeds, it
 * keeps a persistable read and write grant on the chosen tree and then passes the folder's Uri to
 * the caller. FolderSelectScreen centres a prompt and the button on a full-screen column;
 * FolderSelectButton shows only the button.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.download.composables

import ai.evtalix.aircontrol2.feature.media_library.widgets.MediaTextButton
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Opens the system folder picker; a picked folder keeps its read and write grant across restarts
 * and is passed to [onFolderSelected]. A cancelled pick does nothing.
 */
@Composable
private fun rememberFolderPicker(onFolderSelected: (Uri) -> Unit): () -> Unit {
    val context = LocalContext.current
    // The launcher is remembered across recompositions, so launching from a recomposed screen
    // still delivers its result to this callback.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with no intent or no Uri is ignored, and the callback is not called.
                result.data?.data?.let { uri ->
                    context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The callback runs only after the grant has been taken, so a failure while
                    // taking it also skips the callback.
                    onFolderSelected(uri)
                }
            }
        }
    )
    // Each call of the returned function opens a new picker through the same launcher.
    return {
        launcher.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                // Asking for persistable and prefix grants along with read and write lets
                // takePersistableUriPermission succeed and covers the documents under the chosen
                // tree.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            }
        )
    }
}

/**
 * Shown in place of the downloaded media until a download folder is chosen.
 */
@Composable
fun FolderSelectScreen(onFolderSelected: (Uri) -> Unit) {
    // Each screen keeps its own launcher, so a result returns to the composable that started the
    // pick.
    val pickFolder = rememberFolderPicker(onFolderSelected)
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Choose the folder that holds your downloaded media.")
        MediaTextButton("Select folder", onClick = pickFolder)
    }
}

/**
 * Changes the folder the downloaded media are read from.
 */
@Composable
fun FolderSelectButton(onFolderSelected: (Uri) -> Unit) {
    // Passes onFolderSelected on unchanged, so a new folder reaches the same callback as the first
    // pick from FolderSelectScreen.
    val pickFolder = rememberFolderPicker(onFolderSelected)
    MediaTextButton("Change folder", onClick = pickFolder)
}
