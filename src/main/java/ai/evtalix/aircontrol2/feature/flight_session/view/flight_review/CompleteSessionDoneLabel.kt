/*
 * Sets the fragment's complete button text to the done string resource when run.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.R

class CompleteSessionDoneLabel(private val fragment: FlightReviewFragment) {

    fun run()
    {
        fragment.binding.completeButton.text = fragment.getString(R.string.done)
    }
}
