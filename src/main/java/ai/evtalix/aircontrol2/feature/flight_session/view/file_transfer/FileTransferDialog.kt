/*
 * Shows a non-cancelable dialog that runs one session's file transfer and reports how it ended.
 * onCreateView reads the session, output path and action from the arguments and starts the
 * transfer in the view model. onResume launches collectors that restyle the banner, texts and
 * buttons for each FileTransferState and show per-item progress. The layout methods share
 * `binding` and `action`, and each exit goes through dismissFragment, which posts a CANCEL or
 * COMPLETE result before dismissing.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.DialogFileTransferBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.FileTransferState
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.FileTransferDialogResult
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density
import ai.evtalix.aircontrol2.util.ext.convertBytesToMegabytes
import ai.evtalix.aircontrol2.util.ext.createToast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FileTransferDialog : Hilt_FileTransferDialog() {

    /**
     * Scoped to this fragment, so its flows and transfer state last as long as the dialog's
     * fragment does.
     */
    val viewModel: FileTransferViewModel by viewModels()

    /**
     * Stays null when the arguments lack an action or session; the `when (action)` blocks then
     * take their else branches.
     */
    private var action: TransferAction? = null

    private lateinit var binding: DialogFileTransferBinding

    private var sessionUUID: String? = null
    private var outputLocation: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFileTransferBinding.inflate(inflater, container, false)

        // Runs before startFileTransfer below, so whatever it resets is cleared before the new
        // transfer starts.
        viewModel.cleanUp()
        // Keeps the display awake while this view is attached, so a long transfer is not
        // interrupted by screen timeout.
        binding.root.keepScreenOn = true
        sessionUUID = arguments?.getString("session_uuid")
        outputLocation = arguments?.getString("output_location", null)
        val actionName = arguments?.getString("action", null)
        if (actionName != null && sessionUUID != null) {
            // valueOf throws IllegalArgumentException if the string matches no TransferAction
            // constant.
            action = TransferAction.valueOf(actionName)
        } else {
            // dismiss() does not return early; the code below still runs and the inflated view is
            // still returned.
            dismiss()
        }
        // Copied into local vals so the null checks smart-cast them; the mutable properties cannot
        // be smart-cast.
        val transferSessionUUID = sessionUUID
        val output = outputLocation
        val transferAction = action
        // Also requires the output location, which the first check ignored, so a missing path
        // dismisses here.
        if (transferSessionUUID != null && output != null && transferAction != null) {
            viewModel.startFileTransfer(
                sessionUUID = transferSessionUUID,
                path = output,
                transferAction = transferAction
            )
        } else {
            dismiss()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Blocks back-press and outside-touch dismissal; the dialog ends only through
        // dismissFragment or the dismiss() calls above.
        isCancelable = false
        setupListeners()
        // Caps width at 400dp in pixels, e.g. density 2.0 gives 800px; height wraps content.
        val maxWidthPx = convertDpToPx(
            density = requireDialog().context.density(),
            dp = 400f
        ).toInt()
        dialog?.window?.setLayout(maxWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setupListeners() {
        // Each collect suspends until cancelled, so each runs in its own child coroutine;
        // lifecycleScope cancels them when the fragment is destroyed.
        lifecycleScope.launch {
            launch { this@FileTransferDialog.configListener() }
            launch { this@FileTransferDialog.fileTransferProgressListener() }
            launch { this@FileTransferDialog.oversizeFileEventListener() }
        }
    }

    private suspend fun oversizeFileEventListener() {
        viewModel.oversizedFilesEvent.collect {
            // A toast is shown only when getContentIfNotHandled yields true; null events and false
            // are ignored.
            it?.getContentIfNotHandled()?.let { isOverMaxSize ->
                if (isOverMaxSize) {
                    // 150000000 bytes is the per-file size limit
                    requireContext().createToast(getString(
                        R.string.file_limit_message, 150000000L.convertBytesToMegabytes().toInt()
                    ))
                }
            }
        }
    }

    private suspend fun configListener() {
        viewModel.fileTransferState
            .collect {
                // Each state rebuilds the layout from scratch through one of the config methods
                // below.
                when (it) {
                    FileTransferState.DOWNLOADING -> downloadConfig()
                    FileTransferState.READY_TO_UPLOAD -> readyToUploadConfig()
                    FileTransferState.UPLOADING -> uploadConfig()
                    FileTransferState.COMPLETE -> completeConfig()
                    FileTransferState.CANCELLED -> {
                        // The view model is told to cancel before the CANCEL result is posted and
                        // the dialog closes.
                        viewModel.cancelTransfer()
                        dismissFragment(FileTransferDialogResult.CANCEL)
                    }
                    else -> dismissFragment(FileTransferDialogResult.CANCEL)
                }
            }
    }

    private suspend fun fileTransferProgressListener() {
        // combine emits once all three flows have produced a value, then again whenever any of
        // them changes, so the text follows both progress and state.
        combine(
            viewModel.downloadProgress,
            viewModel.uploadProgress,
            viewModel.fileTransferState
        ) { downloadStatus, uploadStatus, state ->
            val (action, status) = when (state) {
                FileTransferState.DOWNLOADING -> "Downloading" to downloadStatus
                FileTransferState.UPLOADING -> "Uploading" to uploadStatus
                else -> null to null
            }
            // States other than downloading and uploading clear the progress line.
            if (action == null || status == null) {
                binding.progressText.text = ""
            } else {
                // Indices are zero-based and shown one-based: flightIndex 0, currentMediaIndex 4,
                // totalMediaCount 10 gives "1", "5", "10".
                binding.progressText.text = getString(
                    R.string.flight_in_progress_photo,
                    action,
                    (status.flightIndex + 1).toString(),
                    (status.currentMediaIndex + 1).toString(),
                    (status.totalMediaCount).toString()
                )
            }
        }.collect()
    }

    private fun downloadConfig() {
        binding.progressIndicator.visibility = View.VISIBLE
        binding.statusBannerText.text = getString(R.string.keep_drone_powered_on_connected)
        binding.statusBanner.setBackgroundColor(resources.getColor(R.color.yellow))
        binding.mainContentText.text = getString(R.string.local_transfer_to_device)
        binding.mainButton.text = getString(R.string.next)
        // Stays disabled while downloading; readyToUploadConfig or completeConfig enables it.
        binding.mainButton.isEnabled = false
        binding.cancelButton.setOnClickListener {
            lifecycleScope.launch { viewModel.cancelTransfer() }
        }
        // BOTH shows step one of two and moves to the upload layout; DOWNLOAD shows step one of
        // one and goes to completion; otherwise the step text and click listener are both null.
        val (progressText, onClickListener) = when(action) {
            TransferAction.BOTH -> getString(R.string.step_one_of_two) to View.OnClickListener {
                uploadConfig()
            }
            TransferAction.DOWNLOAD -> getString(R.string.step_one_of_one) to View.OnClickListener {
                completeConfig()
            }
            else -> null to null
        }
        binding.stepText.text = progressText
        binding.mainButton.setOnClickListener(onClickListener)
    }

    private fun readyToUploadConfig() {
        // Reuses the download layout, then hides the spinner and makes the button start the
        // upload; the upload layout itself appears when the state flow reports UPLOADING.
        downloadConfig()
        binding.progressIndicator.visibility = View.GONE
        binding.mainButton.isEnabled = true
        binding.mainButton.setOnClickListener {
            viewModel.startUpload()
        }
    }

    private fun uploadConfig() {
        val yellow = resources.getColor(R.color.yellow)
        binding.progressIndicator.visibility = View.VISIBLE
        binding.mainContentText.text = getString(R.string.upload_to_cloud)
        binding.mainButton.text = getString(R.string.next)
        binding.mainButton.isEnabled = false
        binding.mainButton.setOnClickListener { completeConfig() }
        binding.cancelButton.setOnClickListener { lifecycleScope.launch { viewModel.cancelTransfer() } }
        // With BOTH the download is done, so the banner is green and allows powering off;
        // UPLOAD-only still needs the drone and stays yellow.
        val (bannerText, buttonColor, progressText) = when(action) {
            TransferAction.BOTH ->
                Triple(
                    getString(R.string.you_may_power_off_drone_disconnect),
                    resources.getColor(R.color.green),
                    getString(R.string.step_two_of_two)
                )
            TransferAction.UPLOAD -> Triple(
                getString(R.string.keep_drone_powered_on_connected),
                yellow,
                getString(R.string.step_one_of_one)
            )
            else -> Triple(null, null, null)
        }
        binding.mainButton.isEnabled = false
        binding.stepText.text = progressText
        binding.statusBannerText.text = bannerText
        // Falls back to yellow when action matched neither case.
        binding.statusBanner.setBackgroundColor(buttonColor ?: yellow)
    }

    /**
     * Hides progress, step text and cancel, leaving Done as the only way out, which posts
     * COMPLETE.
     */
    private fun completeConfig() {
        binding.statusBannerText.text = getString(R.string.you_may_power_off_drone_disconnect)
        binding.statusBanner.setBackgroundColor(resources.getColor(R.color.green))
        binding.mainContentText.text = getString(R.string.complete)
        binding.mainButton.text = getString(R.string.done)
        binding.mainButton.setOnClickListener {
            dismissFragment(FileTransferDialogResult.COMPLETE)
        }
        binding.mainButton.isEnabled = true
        binding.downloadProgressLayout.visibility = View.GONE
        binding.stepText.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
    }

    /**
     * The result carries the enum name under "action" with request key "FileTransferDialog", which
     * matches TAG, so the caller must listen on that key.
     */
    private fun dismissFragment(dismissAction: FileTransferDialogResult) {
        val bundle = Bundle()
        bundle.putString("action", dismissAction.toString())
        setFragmentResult("FileTransferDialog", bundle)
        dismiss()
    }

    companion object {
        const val TAG = "FileTransferDialog"
    }
}
