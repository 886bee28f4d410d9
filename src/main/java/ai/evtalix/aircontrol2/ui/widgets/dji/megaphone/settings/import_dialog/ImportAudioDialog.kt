/*
 * Shows a cancelable progress dialog while an audio file, passed in the arguments as a URI, is
 * transformed by the view model. On first creation it reads the file's name and size and starts
 * the transform. Recreations reuse the work already started. After each resume it collects
 * transform progress: decoding shows an indeterminate bar, encoding shows a determinate value, and
 * FINISHED closes the dialog. Cancel stops the transform and dismisses.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model.AudioTransformStep
import ai.evtalix.aircontrol2.util.ext.getFileSize
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImportAudioDialog : Hilt_ImportAudioDialog() {

    val viewModel by viewModels<ImportAudioDialogViewModel>()
    /**
     * Built in onCreateDialog, which the fragment lifecycle runs before onResume, so the progress
     * collector can use it.
     */
    private lateinit var progressIndicator: LinearProgressIndicator

    companion object {
        const val TAG = "ImportAudioDialog"
        const val AUDIO_URI = "AUDIO_URI_KEY"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        progressIndicator = LinearProgressIndicator(requireContext())
        progressIndicator.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        progressIndicator.setPadding(30, 30, 30, 30)
        val audioUri: Uri? = arguments?.getParcelable(AUDIO_URI)

        // Only on a fresh start. After recreation the view model still holds the transform already
        // started, so starting it again would run a second one.
        if (savedInstanceState == null) audioUri?.let {
            val audioFile = DocumentFile.fromSingleUri(requireContext(), it)
            val filename = audioFile?.name ?: "audio"
            // A size that cannot be read is passed on as 0.
            val fileSize = audioUri.getFileSize(requireContext()) ?: 0L
            viewModel.transformAudio(audioUri, fileSize, filename)
        }


        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle(getString(R.string.importing_audio))
        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            viewModel.cancelTransform()
            dismiss()
        }
        // Without a URI no transform is started, so the dialog shows an error message and only
        // Cancel closes it.
        if (audioUri == null) {
            dialogBuilder.setMessage(getString(R.string.unable_to_import_audio_file))
        } else {
            dialogBuilder.setView(progressIndicator)
        }
        return dialogBuilder.create()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.transformProgress.collect {
                    // Any other step leaves the bar as it is.
                    when (it.step) {
                        AudioTransformStep.DECODE -> {
                            progressIndicator.isIndeterminate = true
                        }
                        AudioTransformStep.ENCODE -> {
                            progressIndicator.isIndeterminate = false
                            progressIndicator.progress = it.progress
                        }
                        AudioTransformStep.FINISHED -> {
                            dismiss()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
