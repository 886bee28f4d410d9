package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun EvtalixSaveExtendedFab(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label is fixed to "Select Mission" whatever the icon; its color is inverseOnSurface from
    // the current theme.
    ExtendedFloatingActionButton(
        text = {
            Text(
                "Select Mission",
                color = MaterialTheme.colorScheme.inverseOnSurface
            )
        },
        icon = icon,
        onClick = onClick,
        modifier = modifier,
    )
}
