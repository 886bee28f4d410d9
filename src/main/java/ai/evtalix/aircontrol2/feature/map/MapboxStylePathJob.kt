/*
 * Feeds style paths into mapboxStylePathCollector, which skips a path equal to currentStyle.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.collectMapboxStylePath() {
    mapViewModel.mapboxStylePath.collect(mapboxStylePathCollector)
}
