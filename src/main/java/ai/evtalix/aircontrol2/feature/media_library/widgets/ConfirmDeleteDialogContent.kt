/*
 * Lays out the text and two buttons for confirming the deletion of some items from the aircraft;
 * the buttons only call back and the composable keeps no state.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of [ConfirmDeleteDialog]: how many items will be deleted, with Cancel and Delete.
 */
@Composable
fun ConfirmDeleteDialogContent(
    count: Int,
    onCancel: () -> Unit,
    onDelete: () -> Unit
) {
    // SpaceBetween keeps the text at the top and the buttons at the bottom of the space given.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Only a count of exactly one is singular: 1 gives "Delete 1 item from the aircraft?",
        // while 0 or 3 read "items".
        Text(text = "Delete $count ${if (count == 1) "item" else "items"} from the aircraft?")
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel, content = confirmCancelButtonLabel)
            TextButton(onClick = onDelete, content = confirmDeleteButtonLabel)
        }
    }
}
