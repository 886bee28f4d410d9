/*
 * Provides the ok and cancel button labels as RowScope composable lambdas with hard-coded English
 * text, plus sample calls of MediaActionDialog for the download and delete actions. Each sample
 * takes its dialog UI from MediaActionDialogUIProvider by action and passes no-op callbacks,
 * varying only the progress and the error flag.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaAction
import ai.evtalix.aircontrol2.feature.media_library.models.MediaActionDialogUIProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Singleton lambda for the `confirmButton` of [MediaActionDialog].
 *
 * This is initialized once and reused across compositions.
 */
internal val mediaActionOkLabel: @Composable RowScope.() -> Unit =
    @Composable {
      Text("Ok".uppercase(), color = Color.Black)
    }

internal val mediaActionCancelLabel: @Composable RowScope.() -> Unit =
    @Composable {
      Text("Cancel".uppercase(), color = Color.Black)
    }

internal val mediaActionDownloadSample: @Composable () -> Unit =
    @Composable {
      MediaActionDialog(
          onEnter = {}, onDismissRequest = {}, onCancel = {},
          progress = 0.5f,
          error = false,
          dialogUI = MediaActionDialogUIProvider.getDialogUI(MediaAction.DOWNLOAD))
    }

/**
 * The name says complete, but the code passes progress 0.25 and error true, so this renders the
 * download dialog in its error state.
 */
internal val mediaActionDownloadCompleteSample: @Composable () -> Unit =
    @Composable {
      MediaActionDialog(
          onEnter = {}, onDismissRequest = {}, onCancel = {},
          progress = 0.25f,
          error = true,
          dialogUI = MediaActionDialogUIProvider.getDialogUI(MediaAction.DOWNLOAD))
    }

/**
 * Uses the same progress as the sample above, without the error, and takes its UI from the delete
 * action.
 */
internal val mediaActionDeleteSample: @Composable () -> Unit =
    @Composable {
      MediaActionDialog(
          onEnter = {},
          onDismissRequest = {},
          onCancel = {},
          progress = 0.25f,
          error = false,
          dialogUI = MediaActionDialogUIProvider.getDialogUI(MediaAction.DELETE))
    }
