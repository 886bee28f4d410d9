/*
 * Renders the manual-flight details form as one scrolling Compose list. ManualFlightDetailsView
 * flattens the chosen aircraft, battery and duration fields into a single list with a section
 * header before each group. It then passes that list, by index, to ManualFlightFieldItem together
 * with every click and remove callback. The three select composables wrap EvtalixSelectField for
 * each field kind and forward the current item when it is tapped or removed. The view keeps no
 * state beyond the derived list and reports every user action to the caller through callbacks, and
 * a preview shows it with sample data.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameData
import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.BatteryFrameLog
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.ui.compose.form.EvtalixSelectField
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ManualFlightDetailsView(
    modifier: Modifier = Modifier,
    flightNumber: Int,
    flightInProgress: Boolean,
    selectedAircraft: ManualFlightField.AircraftField,
    selectedBatteries: List<ManualFlightField.BatteryField>,
    durationItem: ManualFlightField.DurationField,
    onRemoveAircraft: (item: AircraftItem) -> Unit,
    onAircraftClicked: (item: AircraftItem?) -> Unit,
    onRemoveBattery: (i: Int, item: BatteryItem) -> Unit,
    onBatteryClicked: (item: BatteryItem?) -> Unit,
    onDurationClicked: (item: DurationItem?) -> Unit,
) {
    val context = LocalContext.current
    // The list is rebuilt only when one of the three keys stops being equal to its last value, so
    // other recompositions reuse it. Because the header text is read through context.getString
    // inside this block, it is fetched again only when a key changes.
    val content by remember(
        selectedAircraft,
        selectedBatteries,
        durationItem
    ) {
        // The order is fixed: header, aircraft, header, batteries, header, duration. With two
        // batteries that gives seven entries, with the duration field last at index 6. Only the
        // aircraft header is marked required, and the battery header gets a literal false instead
        // of a field's invalid flag.
        mutableStateOf(
            listOf(
                ManualFlightField.Header(
                    context.getString(R.string.aircraft),
                    required = true,
                    invalid = selectedAircraft.invalid
                ),
                selectedAircraft,
                ManualFlightField.Header(
                    context.getString(R.string.battery),
                    required = false,
                    false
                ),
                *selectedBatteries.toTypedArray(),
                ManualFlightField.Header(
                    context.getString(R.string.duration),
                    required = false,
                    invalid = durationItem.invalid
                ),
                durationItem
            )
        )
    }
    Box(
        modifier = modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.padding(32.dp, 16.dp, 32.dp, 0.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The flight number sits in its own lazy item above the fields, so it is not part of
            // content and does not shift the field indices.
            item {
                FlightNumberHeader(flightNumber)
            }

            // Each row receives the whole list and its index i, from 0 to content.size - 1, rather
            // than the single element, along with all callbacks and the flightInProgress flag.
            items(content.size) { i ->
                ManualFlightFieldItem(
                    content,
                    i,
                    onAircraftClicked,
                    onRemoveAircraft,
                    onBatteryClicked,
                    onRemoveBattery,
                    onDurationClicked,
                    flightInProgress
                )
            }
        }
    }
}


/**
 * Tapping passes the current item even when it is null, so the caller also learns of taps on an
 * empty slot. Removal fires only when an item is set, so onRemove never receives null.
 */
@Composable
fun AircraftSelect(
    item: AircraftItem?,
    onAircraftClicked: (item: AircraftItem?) -> Unit,
    onRemove: (item: AircraftItem) -> Unit,
    invalid: Boolean
) {
    EvtalixSelectField(
        stringResource(R.string.select_one),
        deletable = true,
        selectedValue = item,
        onInputClicked = { onAircraftClicked(item) },
        onRemove = { item?.let { onRemove(item) } },
        invalid = invalid
    )
}

/**
 * This works the same way as AircraftSelect, except the field is never shown as invalid. onRemove
 * gets only the item, with no slot index.
 */
@Composable
fun BatterySelect(
    item: BatteryItem?,
    onBatteryClicked: (item: BatteryItem?) -> Unit,
    onRemove: (b: BatteryItem) -> Unit
) {
    EvtalixSelectField(
        stringResource(R.string.select_one),
        deletable = true,
        selectedValue = item,
        onInputClicked = { onBatteryClicked(item) },
        onRemove = { item?.let { onRemove(item) } },
        invalid = false
    )
}

/**
 * Unlike the other selects, this field cannot be deleted, and the caller decides whether it is
 * enabled.
 */
@Composable
fun DurationSelect(
    item: DurationItem?,
    onDurationClicked: (item: DurationItem?) -> Unit,
    enabled: Boolean,
    invalid: Boolean
) {
    // Positional arguments follow EvtalixSelectField's order: label, enabled, removable, item,
    // onClick, onRemove.
    EvtalixSelectField(
        stringResource(R.string.manually_enter_duration),
        enabled,
        false,
        item,
        { onDurationClicked(item) },
        { /* Duration doesn't use the removal callback */ },
        invalid = invalid
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun ManualFlightDetailsViewPreview() {
    // Both sample batteries share this one log, and all of its data fields are null.
    val fakeBatteryLog = BatteryFrameLog(data = BatteryFrameData(null, null, null, null, null, null, null))
    EvtalixTheme {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val selectedAircraft = AircraftItem(
                1,
                "Aircraft 1",
                "Inspire 1",
                aircraftLog = AircraftFrameLog(data = AircraftFrameData(null, null, null, null, null))
            )
            val selectedBattery = BatteryItem(
                1,
                "Battery 1",
                "Raptor Battery",
                battery = fakeBatteryLog
            )
            val selectedBattery2 = BatteryItem(
                1,
                "Battery 1",
                "Raptor Batter",
                battery = fakeBatteryLog
            )
            val durationItem = DurationItem(DurationData(0, 10, 55))
            // The trailing BatteryField(null) shows an empty battery slot below the two that are
            // filled. That gives the preview three battery rows between the battery and duration
            // headers.
            val selectedBatteries = listOf(
                ManualFlightField.BatteryField(selectedBattery),
                ManualFlightField.BatteryField(selectedBattery2),
                ManualFlightField.BatteryField(null),
            )
            // Every callback is a no-op, so taps and removals in the preview change nothing.
            ManualFlightDetailsView(
                flightNumber = 1,
                flightInProgress = false,
                selectedAircraft = ManualFlightField.AircraftField(selectedAircraft, false),
                selectedBatteries = selectedBatteries,
                durationItem = ManualFlightField.DurationField(durationItem, false),
                onRemoveAircraft = {},
                onAircraftClicked = {},
                onRemoveBattery = { _, _ -> },
                onBatteryClicked = {},
                onDurationClicked = {}
            )
        }
    }
}
