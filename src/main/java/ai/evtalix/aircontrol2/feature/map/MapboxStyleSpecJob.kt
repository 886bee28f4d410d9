/*
 * Feeds style specs into mapboxStyleSpecCollector, which ignores null values.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.collectMapboxStyleSpec() {
    mapViewModel.mapboxStyleSpec.collect(mapboxStyleSpecCollector)
}
