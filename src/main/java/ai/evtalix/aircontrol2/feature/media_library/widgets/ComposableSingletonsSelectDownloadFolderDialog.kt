package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Singleton label for the `confirmButton` content of [SelectDownloadFolderDialog].
 *
 * This is initialized once and reused across compositions.
 */
internal val selectFolderOkLabel: @Composable RowScope.() -> Unit =
    @Composable {
      // Uses the R.string.ok resource, unlike the literal "Ok" label in the media action dialog.
      Text(text = stringResource(id = R.string.ok).uppercase(), color = Color.Black)
    }

internal val selectFolderSample: @Composable () -> Unit =
    @Composable {
      // Both callbacks are no-ops, so the dialog never closes in this sample.
      SelectDownloadFolderDialog(clearDownloadProgress = {}, onGetDownloadFolder = {})
    }
