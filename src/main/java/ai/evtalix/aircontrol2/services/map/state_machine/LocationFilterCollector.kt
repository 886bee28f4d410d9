package ai.evtalix.aircontrol2.services.map.state_machine

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

/** Passthrough FlowCollector that discards null [Location] emissions before forwarding to [downstream]. */
internal class LocationFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast exists only to compare against null. A non-null value that is not a Location
        // would throw ClassCastException here.
        if (value as Location? != null) downstream.emit(value)
    }
}
