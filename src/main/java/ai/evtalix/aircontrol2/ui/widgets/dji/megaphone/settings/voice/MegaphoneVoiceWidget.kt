/*
 * Records, plays back, broadcasts and saves a megaphone voice clip, with the recording and
 * playback state held in MegaphoneVoiceWidgetModel. Clicks launch work on an IO coroutine scope
 * and hop to Main only to touch views. Three collectors, started on attach and cancelled on
 * detach, turn the model's file, playback and toast flows into visibility, icon, text and
 * chronometer changes. A recording starts from the mic or record-again button and stops on a
 * second mic click or when the tick listener clicks the mic itself. Saving copies the recorded
 * file into app storage and hands the renamed result to onSaveListener.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.MegaphoneConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.MegaphoneRecordFiles
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.OnAudioSaveListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.OnFileTransmittedListener

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Button
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.showShortToast

import java.io.File

import kotlin.math.floor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectIndexed

class MegaphoneVoiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayoutWidget<Any>(context, attrs) {

    companion object {
        private const val TAG = "MegaphoneVoiceWidget"
    }

    /**
     * Shared by the collectors, click handlers and saveFile. SupervisorJob keeps one failing child
     * from cancelling the others; detaching cancels only collectorJob, not this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Parent of the three collectors; replaced on every attach and cancelled on detach.
     */
    private var collectorJob: Job? = null

    /**
     * onTransmit fires on every non-recording emission that carries a standard file name, so
     * repeated emissions notify again.
     */
    var onFileUploadedListener: OnFileTransmittedListener? = null
    /**
     * onSave returning true disables the name field and save button; no listener counts as false.
     */
    var onSaveListener: OnAudioSaveListener? = null
    private var micButton: MaterialButton? = null
    private var recordChronometer: Chronometer? = null
    private var microphoneText: TextView? = null
    private var broadcastButton: Button? = null
    private var localPlayButton: MaterialButton? = null
    private var textInput: TextInputEditText? = null
    private var fileLength: TextView? = null

    private var localPlayText: TextView? = null
    private var broadcastControlsLayout: ConstraintLayout? = null
    private var micButtonLayout: LinearLayout? = null
    private var localPlayChronometer: Chronometer? = null


    private var saveButton: Button? = null
    private var recordAgainButton: Button? = null
    private var audioFilesButton: ImageView? = null

    private val widgetModel by lazy {
        MegaphoneVoiceWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance(),
        )
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_megaphone_voice, this)
        micButton = findViewById(R.id.micButton)
        recordChronometer = findViewById(R.id.recordChronometer)
        microphoneText = findViewById(R.id.microphoneText)
        micButtonLayout = findViewById(R.id.micButtonLayout)
        broadcastButton = findViewById(R.id.broadcastButton)
        localPlayButton = findViewById(R.id.localPlayButton)
        broadcastControlsLayout = findViewById(R.id.broadcastControlsConstraintLayout)
        textInput = findViewById(R.id.voiceEditText)
        fileLength = findViewById(R.id.fileLengthText)
        saveButton = findViewById(R.id.saveButton)
        recordAgainButton = findViewById(R.id.recordAgainButton)
        audioFilesButton = findViewById(R.id.audioFilesButton)
        localPlayChronometer = findViewById(R.id.localPlayChronometer)
        // Counts down so local playback shows the time remaining; the base is set in the future
        // when playback starts.
        localPlayChronometer?.isCountDown = true
        localPlayText = findViewById(R.id.localPlayText)

        recordChronometer?.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer ->
                val timeElapsed = SystemClock.elapsedRealtime() - (chronometer?.base ?: 0)
                // Adds one second before flooring, so the value runs a whole second ahead: elapsed
                // 4,250 ms gives floor(5.25) × 1000 = 5,000. The limit check can therefore fire up
                // to a second before the elapsed time actually reaches it.
                val timeElapsedSec = floor((timeElapsed + 1000).toDouble() / 1000) * 1000

                // Stop the recording automatically once it reaches three minutes
                if (timeElapsedSec >= MegaphoneConstants.MAX_AUDIO_DURATION) {
                    // Runs the mic listener, which sees isRecording true and takes the stop
                    // branch, so auto-stop and manual stop share one path.
                    micButton?.performClick()
                }
            }
    }

    /**
     * UI state comes from the flows collected in setupCollectors instead.
     */
    override fun reactToModelChanges() {
        // No-op
    }

    /**
     * The new value is emitted through megaphoneFiles, and the first collector redraws from it.
     */
    fun setAudioFiles(newMegaphoneAudioFiles: MegaphoneRecordFiles?) {
        widgetModel.setMegaphoneFiles(newMegaphoneAudioFiles)
    }

    fun setIsStreaming(isLive: Boolean) {
        widgetModel.setIsStreaming(isLive)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Model setup is skipped in the layout editor, but collectors and listeners are still
        // installed.
        if (!isInEditMode) {
            widgetModel.setup()
        }
        setupCollectors()
        setupListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Coroutines already launched from clicks or saveFile keep running after detach.
        collectorJob?.cancel()
    }

    private fun setupListeners() {
        micButton?.setOnClickListener {
            // Runs on the IO scope, so the live-stream check and model calls stay off the main
            // thread; the chronometer is touched on Main.
            coroutineScope.launch {
                // Start or stop is decided by the model's isRecording flag, not by the
                // chronometer.
                val files = widgetModel.megaphoneFiles.value
                if (files?.isRecording != true) {
                    //  Launch recording (with abort if live streaming)
                    startRecording()
                } else {
                    // Stop the recording
                    val recordingLengthMs =
                        (SystemClock.elapsedRealtime() - (recordChronometer?.base ?: 0))
                    // The length is measured from the chronometer base that startRecording set.
                    widgetModel.stopAudioRecording(recordingLengthMs)
                    // Chronometer is a view, so it is stopped on Main after the model call
                    // returns.
                    withContext(Dispatchers.Main) { recordChronometer?.stop() }
                }
            }
        }

        // Play/Stop audio function based on its current state
        localPlayButton?.setOnClickListener {
            // Runs on the main thread, outside coroutineScope; playAudio reports failure through
            // its Boolean result.
            if (widgetModel.isPlayingAudio.value) {
                widgetModel.stopAudio()
            } else {
                val playSuccess = widgetModel.playAudio()
                if (!playSuccess) {
                    showShortToast(context.getString(R.string.play_audio_error))
                }
            }
        }

        // Skips the isRecording check; startRecording still refuses while live streaming and stops
        // playback first.
        recordAgainButton?.setOnClickListener {
            coroutineScope.launch {
                startRecording()
            }
        }

        broadcastButton?.setOnClickListener {
            widgetModel.playBroadcast()
        }

        saveButton?.setOnClickListener {
            saveFile()
        }
    }

    private fun setupCollectors() {
        collectorJob = coroutineScope.launch {
            launch {
                // The index restarts at 0 on every attach, because a new collector starts each
                // time.
                widgetModel.megaphoneFiles.collectIndexed { index, files ->
                    withContext(Dispatchers.Main) {
                        // While recording, only the mic area shows, with a stop icon, and saving
                        // is disabled.
                        if (files?.isRecording == true) {
                            microphoneText?.visibility = GONE
                            recordChronometer?.visibility = VISIBLE
                            micButton?.setIconResource(R.drawable.baseline_stop_24)

                            // Prevent Interactions while recording
                            broadcastControlsLayout?.visibility = GONE
                            micButtonLayout?.visibility = VISIBLE
                            setSaveAbility(false)

                        } else { // Megaphone Files index !isRecording
                            recordChronometer?.visibility = GONE
                            micButton?.setIconResource(R.drawable.baseline_play_arrow_24)

                            // Show only the mic on a first emission with no recording, the broadcast controls otherwise
                            if(index == 0 && files?.standard == null) {
                                broadcastControlsLayout?.visibility = GONE
                                micButtonLayout?.visibility = VISIBLE
                            } else { // After new files have been set
                                micButtonLayout?.visibility = GONE
                                broadcastControlsLayout?.visibility = VISIBLE
                            }

                            // Get text view name ready
                            val fileName = files?.standard?.fileName
                            if (fileName == null) {
                                textInput?.setText("")
                                setSaveAbility(false)
                            } else if(files?.standard != null) {
                                val fileNameWithoutExtension =
                                    fileName.removeSuffix(files.standard.extension!!)
                                textInput?.setText(fileNameWithoutExtension)
                                setSaveAbility(true)
                                onFileUploadedListener?.onTransmit(files)
                            }

                            // Set the file length
                            val length = files?.length
                            if (length != null) {
                                // The length goes into seconds_suffix divided by 1000, so 12,000
                                // shows as 12. With a null length the old text stays.
                                fileLength?.text =
                                    context.getString(R.string.seconds_suffix, length / 1000)
                            }
                        }
                    }
                }
            }

            launch {
                widgetModel.isPlayingAudio.collect { isPlaying ->
                    withContext(Dispatchers.Main) {
                        if (isPlaying) {
                            localPlayText?.visibility = GONE
                            localPlayChronometer?.visibility = VISIBLE
                            // Count down from the file length
                            val length = widgetModel.megaphoneFiles.value?.length
                            // Setting the base length ms ahead makes the countdown start at the
                            // clip length. For example, 8,000 shows 8 seconds falling to zero. A
                            // null length starts it at zero.
                            localPlayChronometer?.base =
                                SystemClock.elapsedRealtime() + (length ?: 0)
                            localPlayChronometer?.start()
                            localPlayButton?.setIconResource(R.drawable.baseline_stop_24)

                        } else {
                            localPlayChronometer?.visibility = GONE
                            // Also runs on the initial false value, which hides the chronometer
                            // before any playback.
                            localPlayChronometer?.stop()
                            localPlayText?.visibility = VISIBLE
                            localPlayButton?.setIconResource(R.drawable.baseline_play_arrow_24)
                        }
                    }
                }
            }

            launch {
                widgetModel.toastEvent.collect { message ->
                    message?.getContentIfNotHandled()?.let {
                        withContext(Dispatchers.Main) {
                            showShortToast(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The name field and the save button are enabled together, because saving reads the name from
     * the field.
     */
    private fun setSaveAbility(canSave: Boolean) {
        textInput?.isEnabled = canSave
        saveButton?.isEnabled = canSave
    }


    /**
     * Needs initView to have found the button first; each call replaces the previous listener.
     */
    fun setOnAudioFilesOnClick(onClickListener: OnClickListener) {
        audioFilesButton?.setOnClickListener(onClickListener)
    }

    private fun saveFile() {
        coroutineScope.launch {
            // Create directory if it does not already exist.
            val outputDir = File(context.filesDir.absolutePath + "/audio/saved")
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            // With no files, or no file path below, the save ends without any message.
            val files = widgetModel.megaphoneFiles.value ?: return@launch
            // Built from the original file name, not from the edited name in the text field.
            val saveFileName = outputDir.absolutePath + "/" + files.standard?.fileName
            val saveSuccess = widgetModel.saveAudio(files.standard?.filePath ?: return@launch, outputDir.absolutePath)
            if (!saveSuccess) {
                withContext(Dispatchers.Main) {
                    showShortToast(context.getString(R.string.failed_to_save_audio_file))
                }
                return@launch
            }
            // Keeps the path the copy was written to but takes fileName from the text field. The
            // listener can therefore receive a name that differs from the file on disk.
            val newFile = widgetModel.megaphoneFiles.value?.standard?.copy(filePath = saveFileName , fileName = textInput?.text.toString())
            val mediaFile = widgetModel.megaphoneFiles.value?.copy(standard = newFile)
            // Returns silently if there is no media file to pass; with no listener, shouldReset is
            // false.
            val shouldReset = onSaveListener?.onSave(mediaFile ?: return@launch) ?: false
            if (shouldReset) {
                withContext(Dispatchers.Main) {
                    setSaveAbility(false)
                }
            }
        }
    }

    /**
     * Called from IO coroutines. It refuses while live streaming, stops any local playback, and
     * then starts the model recording. Resetting the chronometer base to now gives both the tick
     * listener and the stop-length calculation their starting point.
     */
    private suspend fun startRecording() {
        if (widgetModel.isLiveStreaming.value) {
            withContext(Dispatchers.Main) {
                showShortToast("Please stop live streaming to record audio.")
            }
            return
        }
        widgetModel.stopAudio()
        widgetModel.startAudioRecording(context)
        withContext(Dispatchers.Main) {
            recordChronometer?.base = SystemClock.elapsedRealtime()
            recordChronometer?.start()
        }
    }
}
