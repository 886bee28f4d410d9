/*
 * Lays out the body of a media action dialog from a MediaActionDialogUI plus an error flag,
 * showing either a failure view or a progress view. The error flag wins: when it is set, the
 * progress bar and Cancel give way to the error text and Ok. The composable keeps no state; the
 * caller owns the error flag, the progress value and both callbacks.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaActionDialogUI
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Body of [MediaActionDialog]: title and icon of the action, then its progress (determinate or
 * not, with Cancel when the action can be cancelled), or, once it failed, the action's error
 * message with Ok, which dismisses the dialog.
 */
@Composable
fun MediaActionDialogContent(
    dialogUI: MediaActionDialogUI,
    error: Boolean,
    progress: () -> Float,
    onDismissRequest: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(dialogUI.icon),
                contentDescription = dialogUI.iconContentDescription,
                modifier = Modifier.padding(end = 8.dp)
            )
            Text(text = dialogUI.title)
        }
        if (error) {
            Text(text = dialogUI.actionErrorMessage)
        } else if (dialogUI.determinateProgress) {
            // The lambda is handed to the bar unread, so the bar fetches the current value itself
            // instead of this body reading it.
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
        } else {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // With no error and an action that can't be cancelled, the row stays empty.
            if (error) {
                TextButton(onClick = onDismissRequest, content = mediaActionOkLabel)
            } else if (dialogUI.canCancel) {
                TextButton(onClick = onCancel, content = mediaActionCancelLabel)
            }
        }
    }
}

/**
 * Each of these three takes no arguments and returns what its sample function returns.
 */
@Composable
fun MediaActionDialogDownloadPreviewContent() = mediaActionDownloadSample()

@Composable
fun MediaActionDialogErrorPreviewContent() = mediaActionDownloadCompleteSample()

@Composable
fun MediaActionDialogDeletePreviewContent() = mediaActionDeleteSample()
