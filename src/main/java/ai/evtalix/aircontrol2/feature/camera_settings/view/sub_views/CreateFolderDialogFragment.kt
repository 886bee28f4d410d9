/*
 * Collects a folder name in a dialog: Create passes the typed text to the fragment-scoped camera
 * view model and closes, Cancel only closes.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.databinding.DialogFragmentCreateFolderBinding
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.util.setWidthPercent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateFolderDialogFragment : Hilt_CreateFolderDialogFragment() {
    private lateinit var binding: DialogFragmentCreateFolderBinding
    private val viewModel: CameraViewModel by viewModels()

    companion object {
        const val TAG = "CreateFolderDialogFragm"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View
    {
        // Not attached to the container here; the returned root becomes the dialog's content.
        binding = DialogFragmentCreateFolderBinding.inflate(inflater, container, false)
        binding.create.setOnClickListener {
            val text = binding.editText.text
            // The field is read at click time and passed unchecked, so an empty name still reaches
            // createFolder.
            viewModel.createFolder(text.toString())
            // Allowing state loss lets the dialog close even if the host's state was already
            // saved.
            dismissAllowingStateLoss()
        }
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window sizing comes after super, once the dialog window exists.
        super.onActivityCreated(savedInstanceState)
        // 60% of the screen width, wrap-content height
        setWidthPercent(60, -2)
    }

}
