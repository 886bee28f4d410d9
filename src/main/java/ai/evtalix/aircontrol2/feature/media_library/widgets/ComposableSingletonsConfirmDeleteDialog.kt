/*
 * Holds the cancel and delete button labels of a delete confirmation as composable lambdas with a
 * RowScope receiver, so a dialog's button slot can take them directly; each reads a string
 * resource and shows it uppercased in black.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Singleton lambdas for [ConfirmDeleteDialog] button labels.
 *
 * These are initialized once and reused across compositions.
 */
internal val confirmCancelButtonLabel: @Composable RowScope.() -> Unit =
    @Composable {
      // Uppercasing happens after the resource lookup, so each locale's text is shown in capitals;
      // only this label sets start alignment.
      Text(
        text = stringResource(id = R.string.cancel).uppercase(),
        color = Color.Black,
        textAlign = TextAlign.Start,
      )
    }

internal val confirmDeleteButtonLabel: @Composable RowScope.() -> Unit =
    @Composable {
      Text(text = stringResource(id = R.string.delete).uppercase(), color = Color.Black)
    }
