/*
 * Two-step delete dialog. A confirmation is shown first, then an action dialog that starts the
 * deletion and shows its error; cancelling at either step calls onCancelAction.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaAction
import ai.evtalix.aircontrol2.feature.media_library.models.MediaActionDialogUIProvider
import ai.evtalix.aircontrol2.feature.media_library.models.MediaDeleteProgress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun <T> DeleteMediaDialog(
    count: Int,
    mediaDeleteProgress: MediaDeleteProgress<T>,
    onStartDelete: () -> Unit,
    onCancelAction: () -> Unit,
) {
    // Remembered flag for the confirmed step; it survives recomposition but resets if the dialog
    // leaves composition.
    val deleteMedia = remember {
        mutableStateOf(false)
    }

    if (!deleteMedia.value) {
        ConfirmDeleteDialog(
            count = count,
            onDismissRequest = { onCancelAction() },
            onCancel = { onCancelAction() },
            onDelete = { deleteMedia.value = true }
        )
    } else {
        // Progress is fixed at 0 and outside dismissal is ignored, so only enter or cancel acts
        // here.
        MediaActionDialog(
            onEnter = { onStartDelete() },
            onCancel = { onCancelAction() },
            onDismissRequest = {},
            progress = 0f,
            error = mediaDeleteProgress.error,
            dialogUI = MediaActionDialogUIProvider.getDialogUI(MediaAction.DELETE)
        )
    }
}
