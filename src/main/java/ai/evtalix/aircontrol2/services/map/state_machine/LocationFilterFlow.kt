package ai.evtalix.aircontrol2.services.map.state_machine

import android.location.Location

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps a [Flow] of location updates and filters out null emissions. */
private class LocationFilterFlow(private val upstream: Flow<Location>) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        // Each collect wraps the caller's collector anew, so the filter holds no state between
        // collections.
        upstream.collect(LocationFilterCollector(collector))
    }
}
