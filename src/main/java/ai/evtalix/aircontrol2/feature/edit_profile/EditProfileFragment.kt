/*
 * Runs the edit-profile screen: it fills five text fields from the profile held in the shared
 * EditProfileViewModel and sends every edit back to that view model's dirty check. Save passes the
 * same five strings to saveAndSubmitChanges. The date field is set through a Material date picker
 * limited to today or earlier, or cleared with a button. Each resume starts collectors that turn
 * the view model's flows into field errors and into the change-password button's visibility. Back
 * navigation checks the dirty flag and asks before leaving with unsaved edits.
 */
package ai.evtalix.aircontrol2.feature.edit_profile

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentEditProfileBinding
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.util.common.BaseFragment
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

class EditProfileFragment : BaseFragment() {

    companion object {
        private const val TAG = "EditProfileFragment"
        const val PART_107_PATTERN = "yyyy-MM-dd"
        /**
         * This one formatter is shared by every instance of the fragment, and the date picker
         * callback resets its time zone to the device default each time a date is confirmed.
         */
        val simpleDateFormat = SimpleDateFormat(PART_107_PATTERN, Locale.getDefault())
    }

    private lateinit var binding: FragmentEditProfileBinding

    private lateinit var firstNameEditText: EditText
    private lateinit var lastNameEditText: EditText
    private lateinit var phoneEditText: EditText
    private lateinit var faaNumberEditText: EditText
    private lateinit var faaDateEditText: EditText

    private lateinit var faaNumberEditLayout: TextInputLayout
    private lateinit var faaDateEditLayout: TextInputLayout
    private lateinit var btnSave: Button
    private lateinit var btnClearCalendar: ImageView
    private lateinit var backButton: ImageButton
    private lateinit var changePasswordBtn: MaterialButton
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment's
     * view and is shared with other fragments of the same activity.
     */
    private val viewModel: EditProfileViewModel by activityViewModels()
    private val networkViewModel: NetworkViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.networkViewModel = networkViewModel
        firstNameEditText = binding.txtFirstname
        lastNameEditText = binding.txtLastname
        phoneEditText = binding.txtPhone
        faaNumberEditText = binding.txtPart107
        faaDateEditText = binding.txtPart107Date
        btnSave = binding.save
        btnClearCalendar = binding.btnClearPart107Date
        changePasswordBtn = binding.changePasswordBtn
        faaNumberEditLayout = binding.txtPart107Layout
        faaDateEditLayout = binding.txtPart107DateLayout
        backButton = binding.editBackButton

        backButton.setOnClickListener { navigateBack() }
        // The profile is read only once, when the view is created, so later changes to
        // profile.value do not refill the fields.
        val profile: EvtalixProfile? = viewModel.profile.value

        // Set initial values
        firstNameEditText.setText(profile?.firstname ?: "")
        lastNameEditText.setText(profile?.lastname ?: "")
        phoneEditText.setText(profile?.phone_number ?: "")
        faaNumberEditText.setText(profile?.faa_107_number ?: "")

        // A null issue value becomes an empty string, and the value is always passed to
        // unixTimestampToDate as a string.
        faaDateEditText.setText(
            DateUtils.unixTimestampToDate(
                (viewModel.profile.value?.faa_107_issued ?: ""
                    ).toString()))

        // Re-check the dirty state whenever any field changes
        val editTexts = arrayOf(
            firstNameEditText,
            lastNameEditText,
            phoneEditText,
            faaNumberEditText,
            faaDateEditText)
        for (e in editTexts) {
            e.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }
                // Any change in any of the five fields clears the requirement flags, then
                // recomputes the dirty state from all five current values. Because the watchers
                // are attached after the initial setText calls, those first fills do not fire
                // here. Clearing the date field and picking a date do fire it.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.clearRequirements()
                    viewModel.checkDirty(
                        firstNameEditText.text.toString(),
                        lastNameEditText.text.toString(),
                        phoneEditText.text.toString(),
                        faaNumberEditText.text.toString(),
                        faaDateEditText.text.toString())
                }
            })
        }


        btnSave.setOnClickListener {
            viewModel.saveAndSubmitChanges(
                firstNameEditText.text.toString(),
                lastNameEditText.text.toString(),
                phoneEditText.text.toString(),
                faaNumberEditText.text.toString(),
                faaDateEditText.text.toString())
        }

        faaDateEditText.setOnClickListener {
            showDatePickerDialog()
        }
        btnClearCalendar.setOnClickListener {
            faaDateEditText.setText("")
        }
        binding.changePasswordBtn.setOnClickListener { launchPasswordChange() }
        // Computes the dirty state once for the pre-filled values, since the watchers above missed
        // the initial setText calls.
        viewModel.checkDirty(
            firstNameEditText.text.toString(),
            lastNameEditText.text.toString(),
            phoneEditText.text.toString(),
            faaNumberEditText.text.toString(),
            faaDateEditText.text.toString())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the collectors are started again each time the
        // fragment comes back to the foreground.
        setupListeners()
    }


    private fun launchPasswordChange() {
        // With no profile or no email, the button does nothing.
        val email = viewModel.profile.value?.email ?: return
        val url = getChangePasswordUrl(email)
        openWebIntent(url)
    }

    private fun getChangePasswordUrl(email: String): String {
        val encodedEmail = URLEncoder.encode(email, Charsets.UTF_8.name())
        val path = "reset-password?email=${encodedEmail}"
        return "https://air.portal.example/$path"
    }

    private fun openWebIntent(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showDatePickerDialog() {
        // Get the current date from the EditText if set, otherwise use today's date
        val currentDateText = faaDateEditText.text.toString()
        // Parses the existing yyyy-MM-dd text as local midnight and falls back to now if parsing
        // yields null. The picker works in UTC, so the selection is shifted by the default zone's
        // offset. For example, at UTC−5 the offset is −18,000,000 ms, which moves local midnight
        // (05:00 UTC) back to 00:00 UTC of the same calendar day, and the picker then highlights
        // the right day.
        val currentTimeMillis = if (currentDateText.isNotEmpty()) {
            val dateFormat = SimpleDateFormat(PART_107_PATTERN, Locale.getDefault())
            dateFormat.parse(currentDateText)?.time ?: System.currentTimeMillis()
        } else {
            System.currentTimeMillis()
        }

        // Create constraints to allow only past and today's dates
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        // Build the date picker
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setSelection(currentTimeMillis + TimeZone.getDefault().getOffset(currentTimeMillis))
            .build()

        // Set up the positive button click listener
        datePicker.addOnPositiveButtonClickListener { selection ->
            val zoneSafeCal = DateUtils.epochToLocalTimeZoneConvertor(selection)
            // The picked UTC value goes through DateUtils.epochToLocalTimeZoneConvertor and is
            // then formatted as yyyy-MM-dd in the device zone. Setting the text fires the text
            // watcher, so the dirty state updates.
            val formattedDate = simpleDateFormat.apply { timeZone = TimeZone.getDefault() }.format(zoneSafeCal)
            faaDateEditText.setText(formattedDate)
        }

        // Show the date picker
        datePicker.show(requireActivity().supportFragmentManager, "DatePicker")
    }

    private fun setupListeners() {
        // Each collect suspends for as long as its flow runs, so each listener gets its own child
        // coroutine under one parent launch, all in the fragment's lifecycleScope.
        lifecycleScope.launch {
            launch {
                networkListener()
            }
            launch {
                faaNumberRequiredListener()
            }
            launch {
                faaDateRequiredListener()
            }
        }
    }

    private suspend fun networkListener() {
        // The change-password button opens a web page, so it is hidden while there is no
        // connection.
        viewModel.isNetworkConnected.collect { hasConnection ->
            changePasswordBtn.visibility = if(hasConnection) View.VISIBLE else View.GONE
        }
    }

    private suspend fun faaNumberRequiredListener() {
        // Shows the required-field message on the number layout while the flag is true and clears
        // it when the flag is false.
        viewModel.faaNumberRequired.collect { nowRequired ->
            faaNumberEditLayout.error = if (nowRequired) getString(R.string.field_required) else null
        }
    }
    private suspend fun faaDateRequiredListener() {
        // Works like the number listener, but for the date layout.
        viewModel.faaDateRequired.collect { nowRequired ->
            faaDateEditLayout.error = if (nowRequired) getString(R.string.field_required) else null
        }
    }
    override fun getScreenOrientation(): Int {
        // Overrides the BaseFragment hook so that the system chooses this screen's orientation.
        return  ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }



    private fun navigateBack() {
        // A null dirty value counts as clean and leaves the screen at once.
        if (viewModel.isDirty.value == true) {
            showUnsavedChangesDialog()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showUnsavedChangesDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.unsaved_changes))
        builder.setMessage(getString(R.string.discard_unsaved_changes_message))
        // Leave pops the back stack without saving; Cancel only closes the dialog and keeps the
        // edits on screen.
        builder.setPositiveButton(getString(R.string.leave)) { _, _ ->
            findNavController().popBackStack()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

}
