/*
 * Collects the view model's grid mode flow into a GridModeCollector.
 */
package ai.evtalix.aircontrol2.feature.pilot

class GridModeObserver(private val fragment: PilotFragment) {
    suspend fun observe() {
        fragment.viewModel.grid.collect(GridModeCollector(fragment))
    }
}
