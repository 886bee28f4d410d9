/*
 * Collects the view model's fullscreen flow into a FullscreenCollector.
 */
package ai.evtalix.aircontrol2.feature.pilot

class FullscreenObserver(private val fragment: PilotFragment) {
    suspend fun observe() {
        fragment.viewModel.fullscreen.collect(FullscreenCollector(fragment))
    }
}
