/*
 * Starts the view model's flight-session flow for each event whose getContentIfNotHandled returns
 * non-null. Null events and null content are skipped.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import kotlinx.coroutines.flow.FlowCollector

class MissionFlyEventCollector(
    private val fragment: AirspaceMapFragment
) : FlowCollector<SingleEvent<Unit>?> {
    override suspend fun emit(value: SingleEvent<Unit>?) {
        value?.getContentIfNotHandled()?.let {
            fragment.viewModel.beginFlightSessionFlow()
        }
    }
}
