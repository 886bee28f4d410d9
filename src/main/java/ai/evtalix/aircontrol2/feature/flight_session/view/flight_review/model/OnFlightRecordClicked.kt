package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model

/**
 * On flight record clicked listener
 */
interface OnFlightRecordClicked {
    /**
     * Called with the record whose card was tapped.
     */
    fun onClick(item: UIFlightRecord)
}
