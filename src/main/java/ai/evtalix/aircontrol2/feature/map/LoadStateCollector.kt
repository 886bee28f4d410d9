/*
 * Applies each load state to the fly button. During LOADING the button is unclickable and shows
 * progress, and any other state reverses both.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.util.ext.showProgress
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(
    val fragment: AirspaceMapFragment
) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        val isLoading = state == LoadState.LOADING
        // Taps are blocked while a load is running.
        fragment.binding.container.btnFly.isClickable = !isLoading
        fragment.binding.container.btnFly.showProgress(isLoading)
    }
}
