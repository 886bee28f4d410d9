/*
 * Takes typed text, hands it to the view model for text-to-speech conversion and shows the
 * conversion's progress on one button that switches between Send and Cancel. While the fragment is
 * resumed, four view-model flows (progress state, network status, drone connection, character
 * count) are combined into a single render call, and two one-shot event flows drive toasts and the
 * success callback. Send builds a timestamped file path under the app's files directory plus a
 * random id and calls sendTTS. Cancel calls cancelTextToSpeechJob. On success the keyboard is
 * hidden and the upload listener is notified.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.WidgetMegaphoneTtsBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.model.TTSProgressState
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.TextToSpeechStep
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.FileUploadListener
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.ext.clearProgressIndicator
import ai.evtalix.aircontrol2.util.ext.createToast
import ai.evtalix.aircontrol2.util.ext.showDeterminateProgress
import ai.evtalix.aircontrol2.util.ext.showProgress
import ai.evtalix.aircontrol2.util.v1_utils.UIUtils

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MegaphoneTTSFragment  : Hilt_MegaphoneTTSFragment() {

    /**
     * Assigned in onCreateView, and every lateinit view below is read from it, so none of them may
     * be touched before onCreateView runs.
     */
    private lateinit var binding: WidgetMegaphoneTtsBinding

    private lateinit var mainLayout: ConstraintLayout
    private lateinit var offlineLayout: ConstraintLayout

    private lateinit var ttsEditLayout: TextInputLayout
    private lateinit var sendButton: MaterialButton
    private lateinit var counterTextView: TextView

    /**
     * Null means no determinate indicator is currently attached to the send button.
     */
    private var progressDrawable: DeterminateDrawable<CircularProgressIndicatorSpec>? = null

    val viewModel: MegaphoneTTSViewModel by viewModels()

    /**
     * Set from outside the fragment; while it is null, a success only hides the keyboard.
     */
    var onFileUploadListener: FileUploadListener? = null

    companion object {
        private const val TAG = "MegaphoneTTSFragment"

        /**
         * Resolved against the app's filesDir in defaultActionButtonConfig.
         */
        private const val TTS_FOLDER_PATH = "audio/tts"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = WidgetMegaphoneTtsBinding.inflate(inflater, container, false)

        // OFFLINE + MAIN LAYOUT
        mainLayout = binding.mainLayout
        offlineLayout = binding.offlineLayout

        // MAIN LAYOUT
        ttsEditLayout = binding.speechInputLayout
        counterTextView = binding.counterText

        // CHARACTER COUNTING
        ttsEditLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reports the full length after every edit, and null text counts as 0, so clearing the
            // field disables the button through textToSpeechUIHandler.
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateCharacterCount(s?.length ?: 0)
            }
        })

        sendButton = binding.sendButton
        // Puts the button into its Send state with a click handler before any flow has emitted.
        setActionButton(false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // All three collectors are started from onResume, so they are launched again on every
        // resume.
        lifecycleScope.launchUntilPaused(this) {

            launch {
                // combine emits only once all four flows have produced a value, then again
                // whenever any one changes; the render happens inside the transform, so collect()
                // takes no action and just drives the flow.
                combine(
                    viewModel.ttsProgressState,
                    viewModel.connectionStatus,
                    viewModel.droneConnection,
                    viewModel.ttsCharacterCount
                ) { ttsProgress, networkStatus, droneConnection, characterUsage ->
                    textToSpeechUIHandler(
                        ttsProgress,
                        networkStatus,
                        droneConnection,
                        characterUsage
                    )
                }.collect()
            }

            launch {
                viewModel.toastEvent.collect {
                    // Null events are skipped, as are ids that the event wrapper does not hand
                    // back.
                    it?.getContentIfNotHandled()?.let { stringId -> toastEventListener(stringId) }
                }
            }

            launch {
                viewModel.successEvent.collect {
                    it?.getContentIfNotHandled()?.let { unit -> successEventListener() }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun textToSpeechUIHandler(
        ttsProgress: TTSProgressState,
        networkState: Boolean,
        droneState: Boolean,
        characterCount: Int
    ) {
        // This also governs the Cancel state, so losing the network or drone disables Cancel
        // during a conversion; for example, online and connected with 0 characters leaves the
        // button disabled.
        sendButton.isEnabled = networkState && droneState && characterCount != 0

        val maxTTSCharacters = resources.getInteger(R.integer.tts_max_length)
        counterTextView.text = getString(
            R.string.tts_counter_format,
            characterCount,
            maxTTSCharacters
        )

        // Only network status controls the offline overlay; drone state has no effect on it.
        offlineLayout.visibility = if (networkState) View.GONE else View.VISIBLE

        when (ttsProgress.state) {
            // Switches the label and click handler to Cancel and shows a progress indicator on the
            // button.
            TextToSpeechStep.GETTING -> {
                setActionButton(true)
                sendButton.showProgress(
                    true,
                    tintColor = requireContext().getColor(R.color.blue)
                )
            }

            TextToSpeechStep.UPLOADING -> {

                // The determinate drawable is created once, on the first UPLOADING state, and then
                // reused so each progress emission only moves its level; it is reset to null when
                // the button returns to Send, so a later upload creates a fresh instance.
                if (progressDrawable == null) {
                    progressDrawable =
                        sendButton.showDeterminateProgress(
                            true,
                            tintColor = requireContext().getColor(R.color.blue)
                        )
                }


                // The drawable's level runs from 0 to 10000, so an uploadProgress of 45 becomes a
                // level of 4500.
                progressDrawable?.level = ttsProgress.uploadProgress * 100
            }

            // Returns the button to Send, which also drops the stored determinate drawable.
            TextToSpeechStep.ERROR -> {
                setActionButton(false)
                sendButton.showDeterminateProgress(false)
            }

            TextToSpeechStep.NONE -> {
                setActionButton(false)
            }

            else -> { }
        }
    }

    @VisibleForTesting
    internal fun toastEventListener(stringId: Int?) {
        // A null id shows nothing; otherwise the string resource is shown as a toast.
        stringId?.let { requireContext().createToast(getString(it)) }
    }

    @VisibleForTesting
    internal fun successEventListener() {
        view?.let { UIUtils.hideKeyboard(it) }

        // The value passed is a fresh millisecond timestamp, taken separately from the one used in
        // the file path.
        onFileUploadListener?.onUploaded(System.currentTimeMillis().toString())
    }

    /**
     * true shows Cancel wired to cancelTextToSpeechJob; false shows Send, clears the indicator and
     * nulls progressDrawable, so the next upload creates a new drawable.
     */
    private fun setActionButton(isConverting: Boolean) {
        if (isConverting) {
            sendButton.text = getString(R.string.cancel)
            sendButton.setOnClickListener {
                viewModel.cancelTextToSpeechJob()
            }
        } else {
            sendButton.text = getString(R.string.send)
            sendButton.clearProgressIndicator()
            progressDrawable = null
            sendButton.setOnClickListener {
                defaultActionButtonConfig()
            }
        }
    }

    private fun defaultActionButtonConfig() {
        val text = ttsEditLayout.editText?.text.toString()

        // The result has the form <filesDir>/audio/tts/<millis> and carries no file extension.
        val pathname = requireContext().filesDir.absolutePath + "/$TTS_FOLDER_PATH/"
        val timestamp = System.currentTimeMillis()
        val filePath = "$pathname$timestamp"

        // A new random id is created for every send.
        val id = UUID.randomUUID().toString()

        viewModel.sendTTS(text, filePath, id)
    }
}
