package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

/**
 * On checkbox changed listener
 */
interface OnCheckboxChanged {
    /**
     * Called with which checkbox changed and its new state.
     */
    fun onChange(checkbox: CheckboxType, checked: Boolean)
}
