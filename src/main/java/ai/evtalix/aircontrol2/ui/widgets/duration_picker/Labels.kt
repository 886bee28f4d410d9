/*
 * Keeps the dialog's button contents ready to pass as RowScope button slots.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button texts of the duration picker dialog.
 */
internal object Labels {
    /**
     * These are platform strings, so the buttons follow the device language.
     */
    val cancel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
    val confirm: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}
