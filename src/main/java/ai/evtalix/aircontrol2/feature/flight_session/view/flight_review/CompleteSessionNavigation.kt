/*
 * Lets a caller trigger the fragment's airspace map navigation through a single run call.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

class CompleteSessionNavigation(private val fragment: FlightReviewFragment) {

    fun run()
    {
        // Navigate to the AirspaceMapFragment
        fragment.navigateToAirspaceMapFragment()
    }
}
