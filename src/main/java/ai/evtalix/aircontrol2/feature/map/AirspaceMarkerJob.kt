/*
 * Feeds the airspace marker flow into airspaceMarkerCollector while the coroutine is suspended
 * here.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.collectAirspaceMarker() {
    mapViewModel.airspaceMarker.collect(airspaceMarkerCollector)
}
