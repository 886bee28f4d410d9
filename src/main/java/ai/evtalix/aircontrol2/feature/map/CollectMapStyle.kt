/*
 * Suspends while passing the repository's modified LAANC requests to a MapStyleCollector that
 * reloads the map style.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectMapStyle() {
    evtalixLaancRepository.modifiedLaancRequests.collect(
        MapStyleCollector(this)
    )
}
