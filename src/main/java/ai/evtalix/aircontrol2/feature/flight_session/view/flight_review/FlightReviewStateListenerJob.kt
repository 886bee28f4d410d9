/*
 * Suspending wrapper that runs the fragment's flight review state listener until it returns.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

class FlightReviewStateListenerJob(private val fragment: FlightReviewFragment) {

    suspend fun run()
    {
        fragment.flightReviewStateListener()
    }
}
