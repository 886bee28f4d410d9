/*
 * Int callback that ignores its argument; PhysicalButtonEventCollector passes it to validateHost.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

object ButtonEventIndexCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
        // no-op
    }
}
