/*
 * Shows a light-themed confirmation dialog whose confirm button calls the delete callback and
 * whose dismiss button calls the cancel callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components.dialogs

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun DeleteOfflineRegionDialog(
    onDeleteOfflineRegion: () -> Unit,
    onCancel: () -> Unit,
) {
    EvtalixTheme(isDarkOverride = false) {
        // The dismiss handler is empty, so back presses and outside taps do nothing, and the
        // caller decides when the dialog closes through the two callbacks.
        AlertDialog(
            onDismissRequest = {},

            confirmButton = { TextButton(onClick = { onDeleteOfflineRegion() }) {} },
            dismissButton = { TextButton(onClick = onCancel) {} },
            title = {},
            text = {}
        )
    }
}
