/*
 * Callback that InputDialog calls on each button press, with the action and the entered text.
 */
package ai.evtalix.aircontrol2.ui.widgets.input_dialog.model

interface InputDialogListener {
    fun onDismiss(action: InputDialogAction, input: String)
}
