/*
 * Tells OnCheckboxChanged whether the cloud or the device checkbox changed.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

/**
 * Checkbox type
 */
enum class CheckboxType {
    CLOUD, DEVICE
}
