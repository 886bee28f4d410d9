/*
 * Collects the view model's physical button event flow through a PhysicalButtonEventCollector; run
 * suspends while collecting.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

class PhysicalButtonEventListenerJob(
    private val fragment: FlightReviewFragment
) {
    suspend fun run() {
        fragment.viewModel.physicalButtonEvent.collect(PhysicalButtonEventCollector(fragment))
    }
}
