/*
 * An Android view that shows and controls a megaphone's playback. It inflates a layout and feeds
 * megaphone info updates from MegaphoneManager into the widget model. It then mirrors the model's
 * flows onto the status text, volume label and slider, loop icon, and play/stop buttons. User
 * actions (releasing the slider, loop, play, stop) launch IO coroutines that call the model and
 * switch to Main to show a toast when the call returns false. Attaching sets the model up outside
 * edit mode, and detaching cancels the collectors, removes the listener and cleans the model up.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import dji.v5.manager.aircraft.megaphone.MegaphoneInfoListener
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.MegaphoneStatus
import dji.v5.manager.aircraft.megaphone.PlayMode
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.core.extension.showShortToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MegaphoneControlsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs) {

    companion object {
        private const val TAG = "MegaphoneControlsWidget"
    }
    /**
     * The SupervisorJob keeps one failed child coroutine, such as a rejected play request, from
     * cancelling its siblings.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Parent of the three flow collectors, so detaching cancels them together without touching
     * coroutines started by clicks.
     */
    private var collectorJob: Job? = null
    /**
     * Built on first use from the SDK model and keyed store singletons.
     */
    private val widgetModel by lazy {
        MegaphoneControlsWidgetModel(
            DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()
        )
    }
    private var statusText: TextView? = null
    private var uploadFileName: TextView? = null
    private var volumeSeekbar: SeekBar? = null
    private var volumeToggle:ImageView? = null
    private var volumeValue: TextView? = null
    private var loopToggle:ImageView? = null
    private var playButton:ImageView? = null
    private var stopButton:ImageView? = null
    /**
     * Each info update is pushed into the model, which republishes it through megaphoneInfo,
     * collected in setupCollectors.
     */
    private val megaphoneUpdateListener = MegaphoneInfoListener {
        widgetModel.setMegaphoneInfo(it)
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_megaphone_controls, this)
        statusText = findViewById(R.id.statusText)
        uploadFileName = findViewById(R.id.uploadFileName)
        volumeSeekbar = findViewById(R.id.volumeSeekbar)
        volumeToggle = findViewById(R.id.volumeToggle)
        volumeValue = findViewById(R.id.volumeValue)
        loopToggle = findViewById(R.id.loopToggle)
        playButton = findViewById(R.id.playButton)
        stopButton = findViewById(R.id.stopButton)
    }

    override fun reactToModelChanges() {
        setupListeners()
        setupCollectors()
    }

    private fun setupListeners(){
        MegaphoneManager.getInstance().addMegaphoneInfoListener(megaphoneUpdateListener)
        // Keep the parent from intercepting drags on the volume slider
        volumeSeekbar?.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch for the SeekBar itself to handle after the parent
            // is told not to steal it.
            false
        }
        volumeSeekbar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                //do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                //do nothing

            }

            // Volume is sent once per gesture, when the drag ends, using the slider's progress at
            // that moment rather than every intermediate value.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                coroutineScope.launch {
                    seekBar?.run {
                        widgetModel.setVolume(progress)
                    }
                }
            }
        })
        loopToggle?.setOnClickListener {
            // Only SINGLE moves to LOOP. LOOP, any other mode, or missing info all move to SINGLE,
            // so a tap with no info yet requests SINGLE.
            val nextMode: PlayMode  = when(widgetModel.megaphoneInfo.value?.playMode ) {
                PlayMode.SINGLE -> PlayMode.LOOP
                else -> PlayMode.SINGLE
            }
            coroutineScope.launch {
                val result = widgetModel.setLoopMode(nextMode)
                // The model call runs on IO, so the toast is posted from Main.
                withContext(Dispatchers.Main){
                    if(!result) {
                        showShortToast(context.getString(R.string.toggle_loop_mode_error))
                    }
                }
            }
        }
        playButton?.setOnClickListener {
            coroutineScope.launch {
                val startResult = widgetModel.playAudio()
                withContext(Dispatchers.Main){
                    if(!startResult){
                        showShortToast(context.getString(R.string.play_audio_error))
                    }
                }
            }
        }
        stopButton?.setOnClickListener {
            coroutineScope.launch {
                val stopResult = widgetModel.stopAudio()
                withContext(Dispatchers.Main){
                    if(!stopResult){
                        showShortToast(context.getString(R.string.stop_audio_error))
                    }
                }
            }
        }
    }

    private fun setupCollectors(){
        // Each collect suspends for as long as its flow lasts, so every flow needs its own child
        // launch to run at the same time.
        collectorJob = coroutineScope.launch {
            launch {
                widgetModel.displayVolumeDisplayed.collect {
                    withContext(Dispatchers.Main){
                        // True highlights the toggle yellow and puts the slider where the file
                        // name was. INVISIBLE keeps each view's layout space, so the swap does not
                        // shift neighbours.
                        if(it){
                            volumeToggle?.setColorFilter(getColor(R.color.yellow))
                            uploadFileName?.visibility = View.INVISIBLE
                            volumeSeekbar?.visibility = View.VISIBLE
                        } else {
                            volumeToggle?.setColorFilter(getColor(R.color.white))
                            volumeSeekbar?.visibility = View.INVISIBLE
                            uploadFileName?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            launch {
                widgetModel.megaphoneInfo.collect {
                    withContext(Dispatchers.Main){
                        // A null info or null volume shows an empty label.
                        volumeValue?.text = it?.volume?.toString() ?: ""
                        setLoopIcon(it?.playMode)
                        setPlayingUI(it?.status == MegaphoneStatus.PLAYING)
                        // Null info or any unlisted status shows "Unknown".
                        statusText?.text = when(it?.status){
                            MegaphoneStatus.IDLE -> "Idle"
                            MegaphoneStatus.IN_TRANSMISSION -> "Transmitting"
                            MegaphoneStatus.PLAYING -> "Playing"
                            MegaphoneStatus.TTS_IN_CONVERSION ->"Converting TTS"
                            else -> "Unknown"
                        }
                    }
                }
            }
            launch {
                widgetModel.actualSpeakerVolume.collect {
                    withContext(Dispatchers.Main){
                        // The slider follows the model's actual speaker volume, so a position
                        // dragged by the user may be overwritten by the next value the model
                        // emits.
                        volumeSeekbar?.progress = it
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!isInEditMode){
            widgetModel.setup()
        }
        // This is the only click listener set on attach rather than in setupListeners.
        volumeToggle?.setOnClickListener {
            toggleVolumeDisplay()
        }
    }

    private fun toggleVolumeDisplay(){
        // Flips the current flag. The UI change itself happens in the displayVolumeDisplayed
        // collector.
        widgetModel.setVolumeDisplayed( widgetModel.displayVolumeDisplayed.value.not())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectorJob?.cancel()
        // Removal works only because the same listener instance registered in setupListeners is
        // passed here.
        MegaphoneManager.getInstance().removeMegaphoneInfoListener(megaphoneUpdateListener)
        if(!isInEditMode){
            widgetModel.cleanup()
        }
    }

    private fun setPlayingUI(isPlaying: Boolean){
        if(isPlaying){
            // Only one of play and stop is visible at a time, chosen by whether the status is
            // PLAYING.
            playButton?.visibility = View.INVISIBLE
            stopButton?.visibility = View.VISIBLE
        } else {
            stopButton?.visibility = View.INVISIBLE
            playButton?.visibility = View.VISIBLE
        }
    }

    private fun setLoopIcon(playMode: PlayMode?) {
        // Yellow marks LOOP. Any other or null mode shows white, matching the loop toggle's
        // fallback to SINGLE.
        val color = when(playMode){
            PlayMode.LOOP -> getColor(R.color.yellow)
            else -> getColor(R.color.white)
        }
        loopToggle?.setColorFilter(color)
    }

    /**
     * A null name clears the label.
     */
    fun setFileUploaded(fileName: String?) {
        uploadFileName?.text = fileName ?: ""
    }
}
