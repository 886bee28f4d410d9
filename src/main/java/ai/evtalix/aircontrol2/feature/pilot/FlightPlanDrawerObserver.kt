/*
 * Collects the flight plan drawer open state into a FlightPlanLibraryCollector.
 */
package ai.evtalix.aircontrol2.feature.pilot

class FlightPlanDrawerObserver(private val fragment: PilotFragment) {
    suspend fun observe() {
        fragment.viewModel.isFlightPlanDrawerOpen.collect(FlightPlanLibraryCollector(fragment))
    }
}
