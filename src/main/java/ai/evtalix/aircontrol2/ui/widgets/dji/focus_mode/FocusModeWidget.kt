/*
 * Shows the camera focus mode that FocusModeWidgetModel reports, and asks that model to switch the
 * mode when the view is tapped. The model is set up on attach and cleaned up on detach. Camera
 * index and lens type are forwarded to the model, so whoever sets the source decides which lens is
 * shown and switched.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.focus_mode

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

/**
 * Shows the lens's focus mode, AF or MF, in green ("AF/MF" in white until the camera reports); a tap
 * switches between auto and manual focus.
 */
class FocusModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs, defStyleAttr), ICameraIndex {

    private lateinit var modeTextView: TextView

    /**
     * One model instance serves the click handler, the lifecycle calls and the camera-source
     * calls; the widget keeps no camera state of its own.
     */
    private val widgetModel by lazy {
        FocusModeWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        modeTextView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            text = "AF/MF"
        }
        addView(modeTextView)
        // Success does nothing here and a failure is only logged; the label changes only when the
        // model's focusMode emits a new value.
        setOnClickListener {
            addDisposable(
                widgetModel.toggleFocusMode()
                    .observeOn(SchedulerProvider.io())
                    .subscribe({}, { Log.i(TAG, "Could not set focus mode: $it") })
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        // The model is cleaned up before the superclass detach, the reverse of the attach order.
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {
        // The stream is switched to the UI thread because the handler writes to the TextView.
        addReaction(widgetModel.focusMode.observeOn(SchedulerProvider.ui()).subscribe { mode ->
            modeTextView.text = when (mode) {
                CameraFocusMode.MANUAL -> "MF"
                CameraFocusMode.AF -> "AF"
                else -> "AF/MF"
            }
            // Only UNKNOWN stays white. Any other mode besides MANUAL and AF shows "AF/MF", but in
            // green.
            modeTextView.setTextColor(if (mode == CameraFocusMode.UNKNOWN) Color.WHITE else Color.GREEN)
        })
    }

    override fun getCameraIndex(): ComponentIndexType = widgetModel.getCameraIndex()

    override fun getLensType(): CameraLensType = widgetModel.getLensType()

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    companion object {
        private const val TAG = "FocusModeWidget"
    }
}
