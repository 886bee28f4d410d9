/*
 * Draws the mission screen's extended floating action buttons: a save or add button picked by
 * SaveMode, a flight-plan button and a mission-select button. The save, add and flight-plan
 * variants build on ExtendedFab, which wraps the Material3 ExtendedFloatingActionButton, turns
 * grey and ignores clicks when disabled, and swaps in NoRippleTheme. While work is in progress, a
 * 24dp spinner replaces the icon and, for save and add, the label changes to its "-ing" form.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.SaveMode
import ai.evtalix.aircontrol2.ui.compose.EvtalixLogo
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

@Composable
fun SaveExtendedFab(
    saveMode: SaveMode,
    expanded: Boolean = true,
    online: Boolean,
    isSaving: Boolean,
    onClick: () -> Unit,
) {
    // Only Create and Edit draw a button; any other SaveMode falls to the empty else branch, so
    // nothing is composed in this slot.
    when (saveMode) {
        SaveMode.Create ->
            CreateExtendedFab(
                expanded = expanded,
                online = online,
                onClick = onClick,
                isSaving = isSaving,
            )

        // Edit passes the same arguments as Create, but EditExtendedFab also needs online to
        // enable the button.
        SaveMode.Edit ->
            EditExtendedFab(
                expanded = expanded,
                online = online,
                onClick = onClick,
                isSaving = isSaving,
            )

        else -> {}
    }

}

/**
 * Here enabled only picks the colour and gates the click; it is not passed on as ExtendedFab's
 * enabled. So when enabled is false the container uses outline rather than grey and the ripple
 * stays, but clicks are still dropped. isLoading shows the spinner without blocking clicks.
 */
@Composable
fun FlyMissionExtendedFab(
    enabled: Boolean = true,
    expanded: Boolean = true,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    ExtendedFab(
        expanded = expanded,
        containerColor =
            if (enabled)
                MaterialTheme.colorScheme.inverseSurface
            else
                MaterialTheme.colorScheme.outline,
        text = {
            Text(
                text = "Detailed flight plan",
                color = MaterialTheme.colorScheme.inverseOnSurface,
            )
        },
        icon = {
            if (isLoading)
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    strokeWidth = 2.dp,
                    trackColor = MaterialTheme.colorScheme.onPrimary,
                )
            else {
                // The logo is drawn as a vector painter, so it takes the inverseOnSurface tint
                // like the label.
                Icon(
                    painter = rememberVectorPainter(EvtalixLogo),
                    contentDescription = "Evtalix Logo",
                    tint = MaterialTheme.colorScheme.inverseOnSurface,
                )
            }
        },
        onClick = { if (enabled) onClick() },
    )
}


@Composable
private fun EditExtendedFab(
    expanded: Boolean = true,
    online: Boolean,
    onClick: () -> Unit,
    isSaving: Boolean,
) {
    // The label tracks isSaving, so the text and the spinner change together on each
    // recomposition.
    val text = if (isSaving) "Saving" else "Save"
    // Enabled only when online and not saving. For example, online=true with isSaving=true gives a
    // grey "Saving" button with a spinner whose clicks do nothing.
    ExtendedFab(
        expanded = expanded,
        containerColor = MaterialTheme.colorScheme.primary,
        text = {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        },
        icon = {
            if (isSaving)
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    strokeWidth = 2.dp,
                    trackColor = MaterialTheme.colorScheme.onPrimary,
                )
            else {
                Icon(
                    imageVector = Icons.Outlined.Save,
                    contentDescription = "Save Icon",
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        },
        onClick = onClick,
        enabled = online && isSaving.not(),
    )
}

@Composable
private fun CreateExtendedFab(
    expanded: Boolean = true,
    online: Boolean,
    onClick: () -> Unit,
    isSaving: Boolean,
) {
    val text = if (isSaving) "Adding" else "Add"
    // Enablement depends only on isSaving, so "Add" stays clickable whatever the value of online.
    ExtendedFab(
        expanded = expanded,
        containerColor = MaterialTheme.colorScheme.primary,
        text = {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onPrimary,
            )
        },
        icon = {
            if (isSaving)
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    strokeWidth = 2.dp,
                    trackColor = MaterialTheme.colorScheme.onPrimary,
                )
            else {
                Icon(
                    imageVector = Icons.Outlined.Save,
                    contentDescription = "Save Icon",
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        },
        onClick = onClick,
        enabled = isSaving.not(),
    )
}


/**
 * The suppression lets this code reference the deprecated LocalRippleTheme API.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun ExtendedFab(
    expanded: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.inverseSurface,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true
) {

    // A disabled button shows no ripple feedback.
    CompositionLocalProvider(
        LocalRippleTheme provides if (enabled) {
            // When enabled, the surrounding ripple theme is passed through unchanged.
            LocalRippleTheme.current
        } else NoRippleTheme
    ) {

        // Disabling is done here, not through the button's own enabled state. The button still
        // takes touches, but the lambda drops them, and the container is forced to Color.Gray. The
        // text and icon keep the colours the caller gave them.
        ExtendedFloatingActionButton(
            text = text,
            icon = icon,
            onClick = { if (enabled) onClick() },
            expanded = expanded,
            containerColor =
                if (enabled)
                    containerColor
                else
                    Color.Gray,
        )
    }

}

/**
 * Calls ExtendedFloatingActionButton directly and skips ExtendedFab. So it has no enabled gating
 * or ripple swap, it keeps the default container colour, and it is the only variant that accepts a
 * modifier. The caller supplies the icon, and the label is fixed.
 */
@Composable
fun EvtalixSaveExtendedFab(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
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
