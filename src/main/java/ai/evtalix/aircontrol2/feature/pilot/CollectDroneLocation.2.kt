package ai.evtalix.aircontrol2.feature.pilot

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Fires only after both flows have emitted at least once, then on every change to either.
 */
internal suspend fun PilotMapFragment.collectDroneLocation() {
    //This happens any time that the drone location or heading has changed
    combine(viewModel.droneLocation, viewModel.droneHeading) { location, heading ->
        handleDroneLocationChange(location, heading)
    }.collect()
}
