package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

/**
 * On in progress clicked listener
 */
interface OnInProgressClicked {
    /**
     * Called when the in-progress text is tapped.
     */
    fun onClick()
}
