/*
 * Outcome sent to InputDialogListener: SAVE from the positive button, CANCEL from the neutral
 * button.
 */
package ai.evtalix.aircontrol2.ui.widgets.input_dialog.model

enum class InputDialogAction {
    SAVE, CANCEL
}
