/*
 * Collects a phone number in a dialog and reports whether it was accepted. Each edit goes to
 * LaancPhoneViewModel, whose validity flag turns the submit button on or off. Submitting passes
 * the text to the view model, which updates the account profile. The outcome comes back both
 * through a callback and through a one-shot event observer, and either one can close the dialog.
 * Every dismissal posts a fragment result carrying validPhoneNumber, so a caller listening on that
 * key learns the outcome even after a cancel.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.DialogVerifyPhoneBinding

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaancPhoneConfirmDialog : Hilt_LaancPhoneConfirmDialog(), DialogInterface.OnDismissListener {
    private lateinit var btnSubmit: Button
    private lateinit var btnCancel: Button
    private lateinit var phoneEditText: EditText
    private lateinit var binding: DialogVerifyPhoneBinding
    /**
     * Scoped to this dialog fragment, so the validity and update state last as long as the
     * fragment rather than the hosting activity.
     */
    private val viewModel: LaancPhoneViewModel by viewModels()
    private var phoneNumberSubmitted: Boolean = false
    /**
     * Reported in the fragment result on dismissal; it stays false unless a submit callback
     * reports success, so a cancel reports false.
     */
    var validPhoneNumber: Boolean = false

    /**
     * Mirrors the view model's validity flag onto the submit button; the flag starts false, so
     * once observed the button stays disabled until a valid number is typed.
     */
    private val phoneNumberValidationObserver = Observer<Boolean> {
        btnSubmit.isEnabled = it
    }

    /**
     * The value is null before any submit and getContentIfNotHandled is checked with ?.let, so a
     * null or already-consumed event does nothing; true closes the dialog, false shows an error
     * toast.
     */
    private val updatePhoneSuccessObserver = Observer<SingleEvent<Boolean>?> { result ->
        result?.getContentIfNotHandled()
            ?.let {
                if (it) {
                    phoneNumberSubmitted = true
                    dismissAllowingStateLoss()
                } else {
                    Toast.makeText(requireContext(), R.string.input_error_phone_number, Toast.LENGTH_SHORT).show()
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogVerifyPhoneBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        btnSubmit = binding.btnSubmit
        btnCancel = binding.btnCancel
        phoneEditText = binding.editTextPhone

        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        btnSubmit.setOnClickListener {
            // This callback runs inside the coroutine the view model launches on Dispatchers.IO; a
            // true result records the outcome for onDismiss and closes the dialog.
            viewModel.submitPhoneNumber(phoneEditText.text.toString()) {
                validPhoneNumber = it
                if (it) dismissAllowingStateLoss()
            }
        }

        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Validates on every keystroke; a null sequence is treated as an empty string.
                viewModel.onPhoneNumberChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done here, after the dialog window exists, so the window sizes itself to its content.
        dialog?.window
            ?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        // Registered with the fragment as owner on each resume and removed on each pause, so
        // button state and submit outcome are applied only while the dialog is in the foreground;
        // a result that arrives meanwhile is picked up when observing resumes.
        viewModel.phoneNumberValid.observe(this, phoneNumberValidationObserver)
        viewModel.updatePhoneSuccess.observe(this, updatePhoneSuccessObserver)
    }

    override fun onPause() {
        super.onPause()
        viewModel.phoneNumberValid.removeObserver(phoneNumberValidationObserver)
        viewModel.updatePhoneSuccess.removeObserver(updatePhoneSuccessObserver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for cancel and success alike; callers must listen on this key and read the
        // validPhone entry.
        setFragmentResult("LaancPhoneConfirmDialog", bundleOf("validPhone" to validPhoneNumber))
    }

    companion object {
        const val TAG = "LaancPhoneConfirmDialog"
    }
}
