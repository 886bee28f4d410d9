/*
 * Shows a dialog that asks for a commercial or recreational LAANC type. When the view is created,
 * the view model clears the repository's saved start time and duration. A type button stores the
 * chosen type and then dismisses the dialog, while cancel only dismisses it. Both paths set the
 * action field before dismissing, and onDismiss sends that field's name under the TAG key.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type

import ai.evtalix.aircontrol2.databinding.Dialog10744809Binding
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaancTypeDialog : Hilt_LaancTypeDialog(), DialogInterface.OnDismissListener {

    private val viewModel: LaancTypeViewModel by viewModels()
    private lateinit var binding: Dialog10744809Binding
    /**
     * Stays CANCEL unless a type button is pressed, so a dismissal by back press or by touching
     * outside the dialog also reports CANCEL.
     */
    private var laancDialogDismissAction: LaancDialogDismissAction =
        LaancDialogDismissAction.CANCEL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Dialog10744809Binding.inflate(inflater, container, false)
        // Runs on every view creation, including after recreation, so any start time and duration
        // left from an earlier request are reset before a type is picked.
        viewModel.clearSavedValues()
        binding.btnCancel.setOnClickListener {
            onCancelBtnClick()
        }
        binding.btnCommercial.setOnClickListener {
            onLaancBtnClick(LaancType.Commercial)
        }
        binding.btnRecreational.setOnClickListener {
            onLaancBtnClick(LaancType.Recreational)
        }
        return binding.root
    }

    private fun onLaancBtnClick(type: LaancType) {
        laancDialogDismissAction = LaancDialogDismissAction.BUTTON_CHOICE
        // The type is written inside a coroutine, so the write can still be pending when the
        // dismissal below starts.
        viewModel.onSetType(type)
        setResult(LaancDialogDismissAction.BUTTON_CHOICE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the window wrap its content in both directions; the window only exists after the
        // dialog has been created, so this is done here rather than in onCreateView.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onCancelBtnClick() {
        setResult(LaancDialogDismissAction.CANCEL)
    }

    // Reports how the dialog was closed to the fragment result listener
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        val bundle = Bundle()
        bundle.putString("dismissAction", laancDialogDismissAction.name)
        // Every dismissal path ends here, so the result is sent exactly once per dismissal; none is
        // sent when the activity is recreated, since the dialog is shown again.
        setFragmentResult(TAG, bundle)
    }

    /**
     * Stores the action before dismissing because onDismiss, which runs as part of the dismissal,
     * reads it; dismissAllowingStateLoss lets a click close the dialog even after its state has
     * been saved.
     */
    private fun setResult(action: LaancDialogDismissAction) {
        laancDialogDismissAction = action
        this.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Also used as the request key for setFragmentResult, so a listener must register under
         * this same string and read the dismissAction entry.
         */
        const val TAG = "LaancTypeDialog"
    }
}
