/*
 * Shows an indeterminate circular progress indicator centered in a full-width, padded column, with
 * a design-time preview that renders it inside the app theme.
 */
package ai.evtalix.aircontrol2.ui.compose

import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // Modifier order matters: width is filled first, then inset by 12dp, and wrapContentSize
    // centers the spinner in what remains instead of stretching it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp)
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun LoadingViewPreview() {
    EvtalixTheme(false) {
        LoadingView()
    }
}
