/*
 * Forwards the negated fullscreen flag to allVisibility, so entering fullscreen passes false.
 */
package ai.evtalix.aircontrol2.feature.pilot

import kotlinx.coroutines.flow.FlowCollector

class FullscreenCollector(private val fragment: PilotFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.allVisibility(!value)
    }
}
