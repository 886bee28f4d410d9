/*
 * Shows a media action such as a download or delete as a modal dialog whose card reports progress
 * or an error. It also calls onEnter when the dialog first enters composition. The previews wrap
 * each case in the app theme.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

import ai.evtalix.aircontrol2.feature.media_library.models.MediaActionDialogUI
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaActionDialog(
    onEnter: () -> Unit,
    onDismissRequest: () -> Unit,
    onCancel: () -> Unit,
    progress: Float,
    error: Boolean,
    dialogUI: MediaActionDialogUI
) {
    // Keyed on Unit, so onEnter runs once per entry into composition, not again when progress or
    // error change on recomposition.
    LaunchedEffect(Unit, block = { onEnter() })
    // The same onDismissRequest goes to the content, so closing from inside the card and tapping
    // outside or pressing back take one path.
    BasicAlertDialog(onDismissRequest = onDismissRequest) {

        // Padding follows height, so the 16 dp is taken out of the 200 dp, leaving a 168 dp card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(4.dp),
        ) {
            MediaActionDialogContent(
                dialogUI = dialogUI,
                error = error,
                progress = { progress },
                onDismissRequest = onDismissRequest,
                onCancel = onCancel
            )
        }

    }
}


/**
 * Each preview renders inside EvtalixTheme so its colours and type match the app.
 */
@Preview
@Composable
fun MediaActionDialogDownloadPreview() {
    EvtalixTheme {
        MediaActionDialogDownloadPreviewContent()
    }
}


@Preview
@Composable
fun MediaActionDialogErrorPreview() {
    EvtalixTheme {
        MediaActionDialogErrorPreviewContent()
    }
}

@Preview
@Composable
fun MediaActionDialogDeletePreview() {
    EvtalixTheme {
        MediaActionDialogDeletePreviewContent()
    }
}
