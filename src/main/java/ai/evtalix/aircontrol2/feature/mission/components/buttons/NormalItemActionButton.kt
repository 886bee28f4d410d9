package ai.evtalix.aircontrol2.feature.mission.components.buttons

import ai.evtalix.aircontrol2.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An action button in the Mission item layout for a mission that is not on the device yet:
 * tapping it downloads the mission.
 */
@Composable
fun NormalItemActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: () -> Unit,
) {
    ActionButton(
        modifier = modifier,
        enabled = enabled,
        tint = tint,
        onClick = onClick,
        drawable = R.drawable.ic_item_action_normal,
        contentDescription = "Download",
    )
}
