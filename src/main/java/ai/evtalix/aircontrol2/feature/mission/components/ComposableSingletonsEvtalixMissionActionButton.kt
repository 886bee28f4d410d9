/*
 * Holds six composable lambdas, each drawing EvtalixMissionActionButton with one fixed ButtonState
 * variant and an empty onAction. Every lambda passes the same "1" first argument and a bare
 * Modifier, so the rendered buttons differ only in the state type and its extra arguments. The
 * fields are vars, so reassigning one changes what later callers render.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambdas rendering the mission action button in each of its states.
 */
internal object `ComposableSingletons$EvtalixMissionActionButtonKt` {
    /**
     * Normal state; tapping does nothing because onAction is empty.
     */
    internal var lambda_1: @Composable () -> Unit = {
        EvtalixMissionActionButton(
            modifier = Modifier,
            buttonState = ButtonState.Normal("1"),
            onAction = {}
        )
    }

    internal var lambda_2: @Composable () -> Unit =
        {
            EvtalixMissionActionButton(
                modifier = Modifier,
                buttonState = ButtonState.Cached("1"),
                onAction = {}
            )
        }

    /**
     * Loading takes a second numeric argument, here 62.0, passed through as given.
     */
    internal var lambda_3: @Composable () -> Unit =
        {
            EvtalixMissionActionButton(
                modifier = Modifier,
                buttonState = ButtonState.Loading("1", 62.0),
                onAction = {}
            )
        }

    internal var lambda_4: @Composable () -> Unit =
        {
            EvtalixMissionActionButton(
                modifier = Modifier,
                buttonState = ButtonState.Syncing("1"),
                onAction = {}
            )
        }

    internal var lambda_5: @Composable () -> Unit =
        {
            EvtalixMissionActionButton(
                modifier = Modifier,
                buttonState = ButtonState.Queued("1"),
                onAction = {}
            )
        }

    /**
     * Error takes a number and a message; this one passes -1 and a tile-limit text.
     */
    internal var lambda_6: @Composable () -> Unit =
        {
            EvtalixMissionActionButton(
                modifier = Modifier,
                buttonState = ButtonState.Error("1", -1, "Tile limit exceeded."),
                onAction = {}
            )
        }
}
