/*
 * Shows a text-entry alert dialog with a title, hint and prefilled text, and reports what the user
 * typed to an optional listener. The positive button reports SAVE and the neutral button reports
 * CANCEL. onCreateDialog builds the view fresh from the constructor fields each time the dialog is
 * created.
 */
package ai.evtalix.aircontrol2.ui.widgets.input_dialog

import ai.evtalix.aircontrol2.databinding.DialogInputBinding
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogAction
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogListener
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Arguments live only in constructor fields, so a fragment the system recreates after process
 * death or configuration change gets no saved title, text or listener; it closes at once.
 */
class InputDialog(
    val title: String = "",
    val positiveMessage: String = "",
    val neutralMessage: String = "",
    val hint: String = "",
    val initialText: String = "",
    val listener: InputDialogListener? = null,
) : DialogFragment() {
    companion object {
        const val TAG = "InputDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because setView attaches the root below; both button lambdas
        // capture this binding and read the text only when clicked.
        val binding = DialogInputBinding.inflate(layoutInflater, null, false)

        binding.inputText.hint = hint
        binding.inputText.setText(initialText)

        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setTitle(title)

        // Cancel still passes the current text, so the listener sees edits even when the user
        // backs out.
        builder.setNeutralButton(neutralMessage) { _, _ ->
            listener?.onDismiss(InputDialogAction.CANCEL, binding.inputText.text.toString())
            dismiss()
        }

        // There is no explicit dismiss here, because the alert dialog closes itself once the click
        // handler returns.
        builder.setPositiveButton(positiveMessage) { _, _ ->
            listener?.onDismiss(InputDialogAction.SAVE, binding.inputText.text.toString())
        }

        builder.setView(binding.root)

        return builder.create()
    }
}
