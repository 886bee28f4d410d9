/*
 * Draws one mission action button whose look follows a ButtonState. The main composable picks a
 * per-state button for each ButtonState subclass. Every branch gets the same minimum size, the
 * enabled flag and a click handler that passes the rendered state back to the caller. Loading also
 * gets a progress value scaled from a fraction. The preview functions render one state each inside
 * EvtalixTheme(false).
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.components.buttons.CachedItemActionButton
import ai.evtalix.aircontrol2.feature.mission.components.buttons.ErrorItemActionButton
import ai.evtalix.aircontrol2.feature.mission.components.buttons.LoadingItemActionButton
import ai.evtalix.aircontrol2.feature.mission.components.buttons.NormalItemActionButton
import ai.evtalix.aircontrol2.feature.mission.components.buttons.QueuedItemActionButton
import ai.evtalix.aircontrol2.feature.mission.components.buttons.SyncingItemActionButton
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.theme.EvtalixTheme

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The click handler hands back the exact state that was drawn, so the caller can choose the action
 * from that state alone.
 */
@Composable
fun EvtalixMissionActionButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonState: ButtonState,
    onAction: (ButtonState) -> Unit
) {
    // defaultMinSize only applies when incoming constraints set no minimum, so a size the caller
    // sets on modifier still takes effect.
    val sizeModifier = modifier.defaultMinSize(
        minWidth = 54.dp, minHeight = 54.dp)

    // Each branch passes the same three arguments; only Loading adds progress, where percent is
    // read as a fraction and multiplied by 100, so 0.25 becomes 25.0.
    when(buttonState) {
        is ButtonState.Normal -> NormalItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            onClick = { onAction(buttonState) }
        )
        is ButtonState.Cached -> CachedItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            onClick = { onAction(buttonState) }
        )
        is ButtonState.Loading -> LoadingItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            progress = (buttonState.percent * 100).toDouble(),
            onClick = { onAction(buttonState) }
        )
        is ButtonState.Error -> ErrorItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            onClick = { onAction(buttonState) }
        )
        is ButtonState.Queued -> QueuedItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            onClick = { onAction(buttonState) }
        )
        is ButtonState.Syncing -> SyncingItemActionButton(
            modifier = sizeModifier,
            enabled = enabled,
            onClick = { onAction(buttonState) }
        )
    }
}

/**
 * Every preview passes an empty string as the first argument and a no-op onAction, so the previews
 * differ only in state type.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNormalItemActionButton() {
    EvtalixTheme(false) {
        EvtalixMissionActionButton(
            buttonState = ButtonState.Normal(""),
            onAction = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCachedItemActionButton() {
    EvtalixTheme(false) {
        EvtalixMissionActionButton(
            buttonState = ButtonState.Cached(""),
            onAction = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewLoadingItemActionButton() {
    EvtalixTheme(false) {
        // The 0.25 here reaches LoadingItemActionButton as a progress of 25.0.
        EvtalixMissionActionButton(
            buttonState = ButtonState.Loading("", 0.25),
            onAction = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSyncingItemActionButton() {
    EvtalixTheme(false) {
        EvtalixMissionActionButton(
            buttonState = ButtonState.Syncing(""),
            onAction = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewQueuedItemActionButton() {
    EvtalixTheme(false) {
        EvtalixMissionActionButton(
            buttonState = ButtonState.Queued(""),
            onAction = {})
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewErrorItemActionButton() {
    EvtalixTheme(false) {
        // Error is the only state whose preview also sets an errorMessage.
        EvtalixMissionActionButton(
            buttonState = ButtonState.Error("", errorMessage = "There are no results to perform a mission download"),
            onAction = {})
    }
}
