/*
 * Composable screen for logging a manual flight. It collects flight state, flight number, the
 * selected aircraft and batteries, and back events from the listener's state flows, then lays out
 * a control pane and a details pane side by side at a 4:6 width ratio. A search screen hands a
 * selection back as a string under "selectedItem" in the back stack entry's saved state, and the
 * listener deserializes it and applies it as an aircraft or battery choice. Ending a flight always
 * goes through startNextFlight, which asks the listener to verify and then ends the flight, asks
 * for confirmation, or flags missing fields.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DisplayEndSessionUI
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItemType
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndError
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightEndResponse
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualDurationState
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchType
import ai.evtalix.aircontrol2.feature.manual_flight.model.toNavigationParameter
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.EndSessionDialog
import ai.evtalix.aircontrol2.feature.manual_flight.view.widgets.MissingFieldDialog
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationPickerDialog
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.toHoursMinutesSecondsMilliseconds
import ai.evtalix.aircontrol2.util.ext.toHoursMinutesSeconds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

@Composable
fun ManualFlightLogView(
    navController: NavController,
    onNavigateToPostFlight: () -> Unit,
    onCancelledFlight: () -> Unit,
    manualFlightLogViewListener: ManualFlightLogViewListener,
) {
    // The key Unit never changes, so setManualLogMethod runs once each time this screen enters
    // composition.
    LaunchedEffect(Unit) {
        manualFlightLogViewListener.setManualLogMethod()
    }
    val flightState by manualFlightLogViewListener.flightState.collectAsState()
    val flightNumber by manualFlightLogViewListener.flightNumber.collectAsState()

    val selectedAircraft by manualFlightLogViewListener.selectedAircraft.collectAsState()
    val selectedBatteries by manualFlightLogViewListener.selectedBatteries.collectAsState()

    val backEvent by manualFlightLogViewListener.backEvent.collectAsState()

    // This is null when there is no current back stack entry, and the selection effect below then
    // does nothing.
    val selectedItem =
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("selectedItem")
            ?.observeAsState()
    // A non-null value shows the end-session dialog; its manualLogData is null when verification
    // failed on a later flight.
    var displayEndSessionDialog by remember { mutableStateOf<DisplayEndSessionUI?>(null) }
    var displayMissingFieldDialog by remember { mutableStateOf(false) }
    val showDurationPicker = remember {
        mutableStateOf(false)
    }
    // Set when verification reports an invalid duration, and cleared when a duration is picked or
    // the timer starts.
    var invalidDuration by remember {
        mutableStateOf(false)
    }

    // Keyed on flightState, so the picker's start value is rebuilt on every state change: only
    // Complete seeds it from the recorded duration, while Idle and InProgress start at 0:00:00.
    val durationData: MutableState<DurationData> = remember(flightState) {
        mutableStateOf(
            when (val state = flightState) {
                ManualDurationState.Idle -> DurationData(0, 0, 0)

                is ManualDurationState.Complete -> state.duration.toHoursMinutesSeconds()
                is ManualDurationState.InProgress -> DurationData(0, 0, 0)
            }
        )
    }

    if (displayEndSessionDialog != null) {
        EndSessionDialog(
            {
                // Confirming ends the flight only when log data exists, but it navigates to
                // post-flight in either case.
                displayEndSessionDialog?.manualLogData?.let {
                    manualFlightLogViewListener.onFlightEnded(
                        it
                    )
                }
                onNavigateToPostFlight()
            },
            { displayEndSessionDialog = null },
        )
    }

    if (displayMissingFieldDialog) {
        // Confirming cancels the flight; dismissing only hides the dialog.
        MissingFieldDialog({ onCancelledFlight() }, { displayMissingFieldDialog = false })
    }

    // With these ranges the largest value that can be picked is 23:59:59. The picked time goes to
    // setTimer as one number, and the resulting state change re-seeds durationData through its
    // key.
    if (showDurationPicker.value) {
        DurationPickerDialog(
            useSeconds = true,
            durationData = durationData.value,
            onDurationUpdated = { dur ->
                showDurationPicker.value = false
                invalidDuration = false
                manualFlightLogViewListener.setTimer(dur.toHoursMinutesSecondsMilliseconds())
            },
            labelHours = stringResource(R.string.duration_hours_label),
            labelMinutes = stringResource(R.string.duration_minutes_label),
            labelSeconds = stringResource(R.string.duration_seconds_label),
            hourRange = 0..23,
            minuteRange = 0..59,
            secondRange = 0..59,
            onDismiss = { showDurationPicker.value = false },
            onDeleteShown = false,
        )
    }

    // Reruns only when the returned string changes, so returning the same string again does not
    // reapply it. Field types other than aircraft and battery are ignored, and the aircraft path
    // passes false, unlike the revalidation call in startNextFlight.
    LaunchedEffect(selectedItem?.value) {
        val serializedItem = selectedItem?.value
        if (serializedItem != null) {
            val deserializedItem =
                manualFlightLogViewListener.deserializeSelection(
                    serializedItem
                )
            if (deserializedItem != null) {
                when (deserializedItem.type) {
                    FieldItemType.AIRCRAFT -> {
                        manualFlightLogViewListener.onSelectAircraft(
                            deserializedItem.fieldItem as AircraftItem?,
                            false
                        )
                    }

                    FieldItemType.BATTERY -> {
                        manualFlightLogViewListener.onSelectBattery(
                            deserializedItem.fieldItem as BatteryItem?
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // If verification succeeds, showDialog chooses between asking for confirmation and ending at
    // once. If it fails on flight 1 or without a dialog, the errors are marked and the
    // missing-field dialog opens. If it fails on flight 2 or later with a dialog, for example
    // after a back press, the end-session dialog opens with null data, so confirming only
    // navigates.
    fun startNextFlight(showDialog: Boolean) {
        val flightEndResponse = manualFlightLogViewListener.verifyFlight()
        if (flightEndResponse is FlightEndResponse.Success) {
            if (showDialog) {
                displayEndSessionDialog =
                    DisplayEndSessionUI(flightEndResponse.manualLogData)
            } else {
                manualFlightLogViewListener.onFlightEnded(flightEndResponse.manualLogData)
            }
        } else {
            if (flightNumber == 1 || !showDialog) {
                if (flightEndResponse is FlightEndResponse.Error) {
                    flightEndResponse.errors.forEach { err ->
                        if (err == FlightEndError.InvalidAircraft) {
                            // Passes the current aircraft back with true as the second argument.
                            manualFlightLogViewListener.onSelectAircraft(
                                selectedAircraft.copy().aircraft,
                                true
                            )
                        } else if (err == FlightEndError.InvalidDuration) {
                            invalidDuration = true
                        }
                    }
                }
                // Opens for any non-success response in this branch, even when it is not an Error
                // and no field was flagged.
                displayMissingFieldDialog = true
            } else {
                displayEndSessionDialog = DisplayEndSessionUI(
                    null,
                )
            }
        }
    }

    // Acts only when getContentIfNotHandled returns non-null content, so a rerun of this effect
    // with an already consumed event does not start the end-flight flow again.
    LaunchedEffect(backEvent) {
        if (backEvent?.getContentIfNotHandled() != null) {
            startNextFlight(true)
        }
    }

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The callbacks run in this order: end the flight with the given dialog flag, start the
        // timer, and stop the timer.
        ManualFlightControlView(
            Modifier.weight(4f),
            flightState,
            { startNextFlight(it) },
            {
                // Clears the invalid mark before timing starts, so a previous failed verification
                // no longer highlights the field.
                invalidDuration = false
                manualFlightLogViewListener.startTimer()
            },
            {
                manualFlightLogViewListener.stopTimer()
            }
        )
        ManualFlightDetailsView(
            Modifier.weight(6f),
            flightNumber,
            flightState is ManualDurationState.InProgress,
            selectedAircraft,
            selectedBatteries,
            ManualFlightField.DurationField(
                durationItem = if (durationData.value.toHoursMinutesSecondsMilliseconds() == 0L) null else DurationItem(
                    durationData.value
                ),
                invalid = invalidDuration
            ),
            {
                manualFlightLogViewListener.onRemoveAircraft(it)
            },
            { selectedAircraft ->
                if (selectedAircraft == null) {
                    // Opens the aircraft search only when the tapped slot is empty, and the choice
                    // comes back through "selectedItem".
                    navController.navigate(
                        "${ManualFlightScreen.Search.route}/${SearchType.AIRCRAFT}"
                    )
                }
            },
            { idx, battery ->
                manualFlightLogViewListener.onRemoveBattery(idx, battery)
            },
            { battery ->
                if (battery == null) {
                    // Opens the battery search only for an empty slot, and appends the current
                    // selections as a query parameter.
                    navController.navigate(
                        "${ManualFlightScreen.Search.route}/${SearchType.BATTERY}?${
                            selectedBatteries.toNavigationParameter()
                        }"
                    )
                }
            },
            {
                // Opens the picker, which starts from the current durationData.
                showDurationPicker.value = true
            }
        )
    }
}

@PreviewLightDark
@Composable
fun ManualFlightLogViewPreview() {
    // The preview uses its own nav controller, no-op navigation callbacks and a
    // PreviewManualFlightLog listener.
    val navController = rememberNavController()
    EvtalixTheme {
        ManualFlightLogView(
            navController,
            {},
            {},
            PreviewManualFlightLog()
        )
    }
}
