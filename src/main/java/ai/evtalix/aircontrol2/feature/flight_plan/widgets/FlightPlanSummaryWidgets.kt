/*
 * Draws the measured figures of a waypoint plan or an area plan as one horizontal strip of label
 * and value columns. Each public widget turns its summary object into localized label and value
 * strings. It then hands them as pairs, in the order they appear, to SummaryRow, which lays out
 * one column per pair on a translucent black rounded panel.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlanSummary
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The measured figures of a waypoint plan over the map: distance, duration, altitude span and
 * photo count.
 */
@Composable
fun WaypointFlightPlanSummaryWidget(modifier: Modifier, summary: WaypointFlightPlanSummary) {
    // Altitude shows the minimum and maximum together in one range string. Distance is converted
    // to Double before it is formatted.
    SummaryRow(
        modifier,
        stringResource(R.string.distance) to stringResource(R.string.summary_value_ft_f, summary.flightDistance.toDouble()),
        stringResource(R.string.duration) to summary.getDurationString(),
        stringResource(R.string.summary_altitude) to
            stringResource(R.string.summary_altitude_range_ft_f, summary.minAltitude, summary.maxAltitude),
        stringResource(R.string.summary_photos) to summary.photoCount.toString()
    )
}

/**
 * The measured figures of an area plan over the map: area, distance, duration, altitude, ortho
 * GSD and photo count.
 */
@Composable
fun AreaFlightPlanSummaryWidget(modifier: Modifier, summary: AreaFlightPlanSummary) {
    // The GSD value and its unit come from two resources joined by a single space. The other
    // values each use one format resource.
    SummaryRow(
        modifier,
        stringResource(R.string.summary_area) to stringResource(R.string.summary_area_f, summary.mappingArea),
        stringResource(R.string.distance) to stringResource(R.string.summary_value_ft_f, summary.flightDistance),
        stringResource(R.string.duration) to summary.durationString,
        stringResource(R.string.summary_altitude) to stringResource(R.string.summary_value_ft_f, summary.altitude),
        stringResource(R.string.ortho_gsd) to
            stringResource(R.string.summary_gsd_f, summary.orthoGsd) + " " + stringResource(R.string.cm_pixel),
        stringResource(R.string.summary_photos) to summary.photoCount.toString()
    )
}

/**
 * Takes any number of label-to-value pairs and shows them left to right in the order given; with
 * no pairs it draws an empty panel.
 */
@Composable
private fun SummaryRow(modifier: Modifier, vararg items: Pair<String, String>) {
    // The caller's modifier comes first, so its size or position applies to the panel. Padding
    // follows the background, so the 8 dp sits inside the dark area.
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.7f), defaultRoundedCorner)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items.forEach { (label, value) ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The label is small and gray above the value, so the value reads as the main
                // figure.
                Text(text = label, color = Color.Gray, fontSize = 10.sp)
                Text(text = value, color = colorResource(R.color.white), fontSize = 12.sp)
            }
        }
    }
}
