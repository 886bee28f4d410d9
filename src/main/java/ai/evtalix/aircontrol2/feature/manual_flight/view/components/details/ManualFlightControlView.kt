/*
 * Draws the manual flight control panel from a ManualDurationState supplied by the caller, and
 * sends every user action back through the callbacks. The main button's action changes with the
 * state, and an extra add-next-flight button appears only once a flight is complete. A chronometer
 * shows the timing, and a bottom close icon ends the flight. No state is held here, so the caller
 * must pass the updated state back in for the layout to change.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.AddNextFlightButton
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.ChronometerView
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.NextFlightButton
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.theme.connectAircraftBackground
import ai.evtalix.aircontrol2.theme.connectAircraftText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onStartNextFlight gets false from the main and add buttons and true only from the bottom icon,
 * so the caller can tell starting another flight from ending.
 */
@Composable
fun ManualFlightControlView(
    modifier: Modifier = Modifier,
    flightState: ManualDurationState,
    onStartNextFlight: (isEndFlight: Boolean) -> Unit,
    onStartTimer: () -> Unit,
    onStopTimer: () -> Unit
) {
    // The column weights 1 : 0.5 : 0.5 give the button area half the height and the chronometer
    // and bottom icon a quarter each. During InProgress the bottom icon is disabled and drawn at
    // alpha 0 rather than removed, so it still holds its quarter and the chronometer does not
    // shift.
    Box(
        modifier = modifier.background(connectAircraftBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // Flight control buttons
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Next flight button with margins
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Complete starts the next flight, Idle starts the timer and InProgress stops it.
                // Any other state falls to the empty else branch, so a tap then does nothing.
                NextFlightButton(
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp),
                    flightState = flightState,
                    onClick = {
                        when (flightState) {
                            is ManualDurationState.Complete -> onStartNextFlight(false)
                            // Idle has no is, so the when compares it by equality rather than by
                            // type.
                            ManualDurationState.Idle -> onStartTimer()
                            is ManualDurationState.InProgress -> onStopTimer()
                            else -> {}
                        }
                    }
                )

                val isComplete = flightState is ManualDurationState.Complete
                // Shown only in Complete, where it fires the same onStartNextFlight(false) as the
                // main button.
                AddNextFlightButton(visible = isComplete) { onStartNextFlight(false) }
            }

            // Chronometer section
            ChronometerView(
                modifier = Modifier.weight(0.5f),
                textSize = 54.sp,
                flightState = flightState
            )

            // Bottom button, hidden while a flight is in progress
            IconButton(
                onClick = { onStartNextFlight(true) }, // End Flight
                enabled = flightState !is ManualDurationState.InProgress,
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxWidth()
                    .alpha(if (flightState is ManualDurationState.InProgress) 0f else 1f),
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        tint = connectAircraftText,
                        contentDescription = "Start Next Flight Timer",
                        modifier = Modifier.padding(8.dp)
                    )
                }
            )
        }
    }
}

/**
 * Design-tool preview that only applies EvtalixTheme and passes no state or callbacks.
 */
@Preview
@Composable
fun ManualFlightTimerViewPreview() {
    EvtalixTheme {
    }
}
