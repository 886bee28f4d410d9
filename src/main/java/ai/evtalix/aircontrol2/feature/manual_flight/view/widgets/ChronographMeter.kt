/*
 * Shows a flight timer as text. ChronometerView turns a ManualDurationState into one number,
 * formats it with DateUtils.formatManualFlightTimer, and draws it in gray once the flight is
 * complete. Two previews show an in-progress state and a completed state.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ChronometerView(
    modifier: Modifier = Modifier,
    textSize: TextUnit = 16.sp,
    flightState: ManualDurationState
) {
    // Keyed on flightState, so the stored number is recomputed only when a different state
    // arrives; nothing here writes to it otherwise.
    val flightDuration = remember(flightState) {
        mutableLongStateOf(
            when (flightState) {
                is ManualDurationState.Complete -> flightState.duration
                is ManualDurationState.InProgress -> flightState.progress
                // Idle has no duration of its own and shows as zero.
                ManualDurationState.Idle -> 0L
            }
        )
    }
    // Complete states draw in gray, while InProgress and Idle draw in white.
    Text(
        DateUtils.formatManualFlightTimer(flightDuration.longValue),
        modifier = modifier,
        color = if (flightState is ManualDurationState.Complete) Color.Gray else Color.White,
        fontSize = textSize,
        fontWeight = FontWeight.Light
    )
}

@Preview
@Composable
fun ChronometerViewPreview() {
    EvtalixTheme {
        ChronometerView(flightState = ManualDurationState.InProgress(4000L))
    }
}
@Preview
@Composable
fun ChronometerViewDisabledPreview() {
    EvtalixTheme {
        // Completed state with padding, showing the gray style.
        ChronometerView(flightState = ManualDurationState.Complete(123000L), modifier = Modifier.padding(16.dp))
    }
}
