/*
 * Chooses which section FlightReviewSteps.showPage displays and reports through OnStepChanged.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

/**
 * Flight review step option
 */
enum class FlightReviewStepOption(pageNumber: Int) {
    MISSION_PROGRESS(0),
    MEDIA_UPLOAD(1)
}
