/*
 * Callback that showPage invokes after switching sections, with the page just shown.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

/**
 * On step changed
 */
interface OnStepChanged {
    fun onChange(step: FlightReviewStepOption)
}
