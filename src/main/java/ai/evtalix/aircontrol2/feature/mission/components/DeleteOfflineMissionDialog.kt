/*
 * Shows a confirmation dialog for deleting an offline region inside EvtalixTheme. The dialog does
 * not close itself: each button only calls the caller's delete or cancel lambda, and the caller
 * decides when to stop showing it.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun DeleteOfflineRegionDialog(
    onDeleteOfflineRegion: () -> Unit,
    onCancel: () -> Unit,
) {
    EvtalixTheme(false) {
        AlertDialog(
            onDismissRequest = { /*noop*/ },
            confirmButton = {
                TextButton({ onDeleteOfflineRegion() }) {
                    Text(text = "Delete")
                }
            },
            dismissButton = {
                TextButton(onCancel) {
                    Text(text = "Cancel")
                }
            },
            title = { Text(text = "Delete offline region?") },
            text = { Text(text = "Offline regions are automatically discarded once they are detached from all missions.") }
        )
    }
}
