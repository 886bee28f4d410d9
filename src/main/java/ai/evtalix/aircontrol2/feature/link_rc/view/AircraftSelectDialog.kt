/*
 * Shows a dialog where the user picks a remote-controller firmware type from the names passed in
 * the fragment arguments, then confirms or cancels pairing. Each name is shown with its
 * underscores replaced by spaces, and firmwareMap turns the chosen label back into the original
 * name, which becomes an RcFirmwareType for the view model. The confirm or cancel choice goes to
 * the caller as a fragment result holding a single boolean. While resumed, the dialog follows the
 * view model's switch status to show or hide the loading and error views and to enable or disable
 * the pair button and spinner. onCreateDialog must run first, because the status collector uses
 * the dialog and binding it creates.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.LinkOptionsLayoutBinding
import ai.evtalix.aircontrol2.feature.link_rc.model.SwitchRcFirmwareStatus
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.value.remotecontroller.RcFirmwareType

@AndroidEntryPoint
class AircraftSelectDialog: Hilt_AircraftSelectDialog(){

    /**
     * Callers pass the option list under FIRMWARE_OPTIONS and the current type under
     * CURRENT_FIRMWARE, and listen under AIRCRAFT_SELECT_KEY for a boolean stored under
     * SELECTED_AIRCRAFT_KEY.
     */
    companion object{
        const val TAG = "AircraftSelectDialog"
        const val AIRCRAFT_SELECT_KEY = "AircraftSelectKey"
        const val FIRMWARE_OPTIONS = "FirmwareOptionsKey"
        const val SELECTED_AIRCRAFT_KEY = "SelectedAircraftKey"
        const val CURRENT_FIRMWARE = "CurrentFirmwareKey"
    }

    lateinit var layoutOptionsBinding: LinkOptionsLayoutBinding
    private var materialDialog: MaterialAlertDialogBuilder? = null
    private lateinit var dialog: AlertDialog
    // map that links "clean" UI firmware names with "DJI" firmware names
    private val firmwareMap = mutableMapOf<String, String>()
    // set when the current firmware was selected programmatically, so that selection is not treated as a user choice
    private var isPreSelected = false

    private val viewModel: LinkRcViewModel by viewModels()

    /**
     * If there are no arguments, the option list is empty, so the spinner is empty and no
     * preselection happens.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater

        layoutOptionsBinding = LinkOptionsLayoutBinding.inflate(inflater)
        // Retrieve the list of selectable options from arguments
        val firmwareOptions = arguments?.getStringArrayList(FIRMWARE_OPTIONS)?.toList() ?: emptyList()
        val currentFirmware = arguments?.getString(CURRENT_FIRMWARE)

        // For example, "A_B" gives the key "A B" mapped to "A_B"; if two options give the same
        // label, only the last one is kept. The map keeps insertion order, so the spinner lists
        // options in argument order.
        firmwareOptions.forEachIndexed { _, option ->
            cleanDJIName(option)?.let { name ->
                firmwareMap[name] = option
            }
        }

        materialDialog =
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.link_rc))
                setMessage(getString(R.string.please_select_an_aircraft_to_pair_too))

                // Cancel reports false. The pair button reports true and relies on the dialog
                // closing by default when it is clicked.
                setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    setResult(false)
                    dismiss()
                }
                setPositiveButton(getString(R.string.pair)) { _, _ ->
                    setResult(true)
                }

                // The current firmware is cleaned the same way as the options, so it can match a
                // spinner label.
                setupSpinnerOptions(cleanDJIName(currentFirmware), firmwareMap.keys.toList())

                setView(layoutOptionsBinding.root)
            }

        // The created dialog is kept so the status collector can look up its positive button
        // later.
        dialog = materialDialog!!.create()

        return dialog
    }

    private fun setResult(result: Boolean) {
        val bundle = Bundle().apply {
            putBoolean(SELECTED_AIRCRAFT_KEY, result)
        }

        setFragmentResult(AIRCRAFT_SELECT_KEY, bundle)
    }

    /**
     * The selection is set before the listener is attached; the flag makes the listener ignore the
     * first callback caused by that preselection.
     */
    private fun setupSpinnerOptions(currentFirmware: String?, firmwareOptions: List<String>){
        val adapter = ArrayAdapter(this.requireContext(), android.R.layout.simple_spinner_item, firmwareOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        layoutOptionsBinding.firmwareSpinner.adapter = adapter
        // check if one of the firmware options are already selected
        if(currentFirmware != null){
            val index = firmwareOptions.indexOf(currentFirmware)
            if(index != -1){
                // signal that a firmware option is preselected
                isPreSelected = true
                layoutOptionsBinding.firmwareSpinner.setSelection(index)
            }
        }

        layoutOptionsBinding.firmwareSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(isPreSelected){
                    isPreSelected = false
                    return
                }
                // user selected new firmware option, switch firmware type on RC
                firmwareMap[parent?.selectedItem?.toString()]?.let { firmware ->
                    viewModel.switchFirmware(RcFirmwareType.valueOf(firmware))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        layoutOptionsBinding.retryButton.setOnClickListener {
            // Retry sends the option currently shown again, without checking the preselection
            // flag.
            firmwareMap[layoutOptionsBinding.firmwareSpinner.selectedItem?.toString()]?.let { firmware ->
                viewModel.switchFirmware(RcFirmwareType.valueOf(firmware))
            }
        }
    }

    // format the DJI firmware name to something more "UI" displayable
    private fun cleanDJIName(value: String?): String?{
        // For example, "X_Y_Z" becomes "X Y Z", and null stays null.
        return value?.replace("_", " ")
    }

    override fun onResume() {
        super.onResume()
        // observing firmware status changes for UI updates
        lifecycleScope.launchUntilPaused(this) {
            viewModel.switchFirmwareStatus.collect { status ->
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                when(status){
                    SwitchRcFirmwareStatus.LOADING -> {
                        // display the loading indicator and disable interaction
                        layoutOptionsBinding.errorLayout.visibility = View.GONE
                        layoutOptionsBinding.loadingIndicator.visibility = View.VISIBLE
                        positiveButton.isEnabled = false
                        layoutOptionsBinding.firmwareSpinner.isEnabled = false
                    }
                    SwitchRcFirmwareStatus.ERROR -> {
                        // disable loading indicator and display error indicator, allow retry
                        layoutOptionsBinding.loadingIndicator.visibility = View.GONE
                        layoutOptionsBinding.errorLayout.visibility = View.VISIBLE

                        // After an error, pairing stays blocked until a later NONE status, while
                        // the spinner is re-enabled so another type can be picked.
                        positiveButton.isEnabled = false
                        layoutOptionsBinding.firmwareSpinner.isEnabled = true
                    }
                    SwitchRcFirmwareStatus.NONE -> {
                        // allow positive button and spinner to resume interaction, hide loading and error indicators
                        layoutOptionsBinding.loadingIndicator.visibility = View.GONE
                        layoutOptionsBinding.errorLayout.visibility = View.GONE
                        positiveButton.isEnabled = true
                        layoutOptionsBinding.firmwareSpinner.isEnabled = true
                    }
                }
            }
        }
    }
}
