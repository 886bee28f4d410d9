package ai.evtalix.aircontrol2.feature.flight_session.view.select_output_dialog

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.view.select_output_dialog.model.SelectOutputDialogActions

import android.app.Dialog
import android.content.UriPermission
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * This is a dialog used to choose an output location
 * @param cachedUri - pass in an uri to be used as current selected directory
 * */
class SelectOutputDialog(cachedUri: String? = null) : DialogFragment() {

    companion object {
        const val TAG = "SelectOutputDialog"
        private const val ARG_CACHED_URI = "cachedUri"
    }

    init {
        if (cachedUri != null) {
            arguments = Bundle().apply { putString(ARG_CACHED_URI, cachedUri) }
        }
    }

    private val cachedUri: String?
        get() = arguments?.getString(ARG_CACHED_URI)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val uriString = cachedUri

        // Check if the URI has storage access
        val persistedUris = requireContext().contentResolver.persistedUriPermissions

        // A saved folder counts only when a persisted permission matches the URI string exactly. A
        // null cachedUri, no match, or a parse failure all give null, and the dialog then asks for
        // a new folder.
        val currentSavedUri: UriPermission? = uriString?.let { uriString ->
            try {
                // Attempt to parse the URI
                val parsedUri = Uri.parse(uriString)

                // Look for the matching UriPermission
                persistedUris.find { it.uri.toString() == parsedUri.toString() }
            } catch (e: Exception) {
                Log.d(TAG, "onCreateDialog: Failed to get URI: ${e.localizedMessage}")
                null // Return null if parsing fails
            }
        }

        var message: String
        var floatingActionName: String

        // With a matching saved folder the dialog offers Yes, Change directory and Cancel. Without
        // one it offers only Select and Cancel.
        if (currentSavedUri != null) {
            val outputFolder =

                DocumentFile.fromTreeUri(requireContext(), currentSavedUri.uri)
            // fromTreeUri or the folder name can be null, so the message falls back to a generic
            // folder label.
            val folderName = outputFolder?.name ?: getString(R.string.unknown_folder)
            floatingActionName = getString(R.string.yes)
            message = getString(R.string.save_to_existing_folder_message, folderName)
        } else {
            message = getString(R.string.pick_folder_message)
            floatingActionName = getString(R.string.select)
        }

        // Create a dialog builder
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.save_directory))
            setMessage(message)
            // Change directory appears only when a saved folder exists. Without one, the positive
            // button already leads to picking a new folder.
            if (currentSavedUri != null) {
                setNeutralButton(getString(R.string.change_directory)) { _, _ ->
                    dismissFragment(SelectOutputDialogActions.NEW)
                }
            }
            // Set positive button (Pick folder or Yes)
            setPositiveButton(floatingActionName) { _, _ ->
                if (currentSavedUri != null) {
                    dismissFragment(SelectOutputDialogActions.USE_EXISTING)
                } else {
                    dismissFragment(SelectOutputDialogActions.NEW)
                }
            }


            setNegativeButton(getString(R.string.cancel)) { _, _ ->
                dismissFragment(SelectOutputDialogActions.CANCELLED)
            }
        }

        return builder.create()
    }

    private fun dismissFragment(dismissAction: SelectOutputDialogActions) {
        // Use FragmentResult API to pass the result
        val result = Bundle().apply {
            // The action travels as the enum constant's name, so receivers must read the "action"
            // key and map it back using the same names.
            putString("action", dismissAction.toString())
        }
        // Every button sets its result under TAG before closing, so listeners must register with
        // that same key.
        setFragmentResult(TAG, result) // Set the result with a unique key

        dismiss() // Dismiss the dialog
    }
}
