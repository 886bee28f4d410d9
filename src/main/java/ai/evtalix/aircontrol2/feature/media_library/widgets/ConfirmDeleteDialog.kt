/*
 * Shows a modal dialog asking to confirm deleting `count` items, placing
 * `ConfirmDeleteDialogContent` in a fixed-size card and passing the cancel and delete callbacks
 * straight to it.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDeleteDialog(
    count:Int,
    onDismissRequest: () -> Unit,
    onCancel : () -> Unit,
    onDelete:() -> Unit
) {
    // `onDismissRequest` fires when the dialog is dismissed from outside, such as a back press or
    // a tap outside, and is separate from the content's cancel action.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Padding comes after the 200dp height, so the card's content is inset 16dp within that
        // fixed box.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(4.dp)
        ) {
            ConfirmDeleteDialogContent(
                count = count,
                onCancel = onCancel,
                onDelete = onDelete)
        }
    }
}

@Preview
@Composable
fun ConfirmDeleteDialogPreview(){
    // No-op callbacks mean the preview renders only the layout for five items.
    ConfirmDeleteDialog(
        count = 5,
        onDismissRequest = {},
        onCancel = {},
        onDelete = {}
    )
}
