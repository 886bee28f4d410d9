/*
 * Adapts the fragment to a FlowCollector, so that each emitted RequestedLaancArea leads to exactly
 * one updateRequestedLaancPolygon call, in the order the areas are emitted.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emission unchanged.
 */
class RequestedLaancAreaCollector(private val fragment: AirspaceMapFragment): FlowCollector<RequestedLaancArea> {
    override suspend fun emit(value: RequestedLaancArea) {
        fragment.updateRequestedLaancPolygon(
            area = value
        )
    }
}
