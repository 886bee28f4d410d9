package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A text button for the confirm and dismiss slots of the flight plan menus' dialogs.
 */
@Composable
internal fun DialogTextAction(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text)
    }
}
