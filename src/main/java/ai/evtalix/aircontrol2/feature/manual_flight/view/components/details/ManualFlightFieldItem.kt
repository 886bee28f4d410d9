/*
 * Renders the flight title and one row of the manual flight form from a list of ManualFlightField
 * entries. ManualFlightFieldItem picks the composable by the entry's type and passes the entry's
 * invalid flag through where the row has one. Only the battery remove callback receives a
 * position, worked out from the entries before the row.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.details

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.ManualFlightField
import ai.evtalix.aircontrol2.ui.compose.form.EvtalixSelectHeader
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * The "Flight n" title above the fields.
 */
@Composable
fun FlightNumberHeader(flightNumber: Int) {
    // The flight number fills the format argument of flight_record_title.
    Text(
        text = stringResource(R.string.flight_record_title, flightNumber),
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Draws row i of the field list: a header, the aircraft, one battery or the duration. A battery's
 * index is its place among the battery rows, which is its index in the selected batteries.
 */
@Composable
fun ManualFlightFieldItem(
    content: List<ManualFlightField>,
    i: Int,
    onAircraftClicked: (item: AircraftItem?) -> Unit,
    onRemoveAircraft: (item: AircraftItem) -> Unit,
    onBatteryClicked: (item: BatteryItem?) -> Unit,
    onRemoveBattery: (i: Int, item: BatteryItem) -> Unit,
    onDurationClicked: (item: DurationItem?) -> Unit,
    flightInProgress: Boolean
) {
    // i must be a valid index into content, or the lookup throws IndexOutOfBoundsException.
    when (val field = content[i]) {
        is ManualFlightField.Header -> EvtalixSelectHeader(field.header, field.required, field.invalid)
        is ManualFlightField.AircraftField -> AircraftSelect(field.aircraft, onAircraftClicked, onRemoveAircraft, field.invalid)
        is ManualFlightField.BatteryField -> {
            // Counts the battery entries before row i. For Header, Aircraft, Header, Battery,
            // Battery, Duration and i = 4 the count is 1, so removing that row reports index 1.
            val batteryIndex = content.subList(0, i).count { it is ManualFlightField.BatteryField }
            BatterySelect(field.battery, onBatteryClicked) { onRemoveBattery(batteryIndex, it) }
        }
        is ManualFlightField.DurationField -> DurationSelect(field.durationItem, onDurationClicked, !flightInProgress, field.invalid)
    }
}
