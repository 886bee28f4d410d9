package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

/**
 * An action button in the Mission item layout that indicates that an error has occurred.
 *
 * @param modifier Modifier to apply to the button.
 * @param enabled If true, the button is enabled and clickable.
 * @param tint The color to apply to the button icon.
 * @param onClick Callback to be invoked when the button is clicked.
 */
@Composable fun ErrorItemActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: () -> Unit) {

    // The icon, and "Error" as its accessibility description, are fixed here, so callers can
    // change only state, tint and click handling, not what the button shows.
    ActionButton(
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        onClick = onClick,
        drawable = R.drawable.ic_item_action_error,
        contentDescription = "Error"
    )
}


/**
 * Renders with the default tint and a no-op click inside the app theme, so the preview shows the
 * enabled resting state.
 */
@Preview(showBackground = true)
@Composable fun ErrorItemActionButtonPreview() {
    EvtalixTheme { ErrorItemActionButton(onClick = { }) }
}
