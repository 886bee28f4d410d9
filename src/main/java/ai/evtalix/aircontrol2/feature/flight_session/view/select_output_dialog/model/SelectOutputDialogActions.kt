/*
 * Outcomes the output-folder dialog reports, by name, as its fragment result.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.select_output_dialog.model

enum class SelectOutputDialogActions {
    NEW,
    USE_EXISTING,
    DISMISSED,
    CANCELLED
}
