/*
 * Suspends while passing flight-session load states to a LoadStateCollector that drives the fly
 * button.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectLoadState() {
    viewModel.flightSessionsLoadState.collect(
        LoadStateCollector(this)
    )
}
