/*
 * Shows an add-next-flight text button, with a preview inside the app theme.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.theme.MaterialExtras
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun AddNextFlightButton(visible: Boolean, onClick: () -> Unit) {
    // When visible is false nothing is composed, so the button takes no space and cannot be
    // clicked.
    if (visible) {
        TextButton(onClick = onClick) {
            // The label comes from a string resource, in semibold titleMedium style.
            Text(text = stringResource(id = R.string.add_next_flight), style = MaterialExtras.Typography.titleMedium, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Preview
@Composable
fun AddNextFlightButtonPreview() {
    EvtalixTheme {
        AddNextFlightButton(visible = true, onClick = {})
    }
}
