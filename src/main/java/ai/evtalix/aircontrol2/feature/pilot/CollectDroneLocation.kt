/*
 * Shows the drone position as outlined latitude and longitude text on the pilot screen, and passes
 * position and heading changes to the map fragment. The pilot fragment's collector returns
 * Nothing, so it runs until its coroutine is cancelled.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.OutlineSpan
import ai.evtalix.aircontrol2.util.ext.trim
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

private suspend fun PilotFragment.collectDroneLocation(): Nothing = viewModel.droneLocation
    .collect { location ->
        val locationString = if (location != null) {
            getString(
                R.string.lat_long_simple,
                location.latitude.trim(6),
                location.longitude.trim(6)
            )
        } else {
            ""
        }

        // The black outline of width 2 covers the whole string, and for an empty string the span
        // range is just 0 to 0.
        val textSpan = OutlineSpan(Color.BLACK, 2f)
        val spanString = SpannableString(locationString)
        spanString.setSpan(
            textSpan,
            0,
            locationString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        droneLocationText?.text = spanString
    }

internal suspend fun PilotViewModel.collectDroneLocation(fragment: PilotFragment) {
    fragment.collectDroneLocation()
}

/**
 * Combine emits only after both location and heading have produced a value, and the bare collect()
 * only drives the handler.
 */
internal suspend fun PilotMapFragment.collectDroneLocation() {
    //This happens any time that the drone location or heading has changed
    combine(viewModel.droneLocation, viewModel.droneHeading) { location, heading ->
        handleDroneLocationChange(location, heading)
    }.collect()
}
