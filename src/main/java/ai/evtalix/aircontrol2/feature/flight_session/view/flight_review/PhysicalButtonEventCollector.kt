/*
 * Flow collector for physical button events. It passes each non-null event to validateHost,
 * together with the fragment's class and the no-op ButtonEventIndexCallback.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.validateHost

import kotlinx.coroutines.flow.FlowCollector

class PhysicalButtonEventCollector(
    private val fragment: FlightReviewFragment
) : FlowCollector<SingleEvent<ButtonEvent>?> {

    override suspend fun emit(value: SingleEvent<ButtonEvent>?) {
        // Null emissions are skipped by the safe call, so validateHost never sees them.
        value?.validateHost(fragment::class, ButtonEventIndexCallback)
    }
}
