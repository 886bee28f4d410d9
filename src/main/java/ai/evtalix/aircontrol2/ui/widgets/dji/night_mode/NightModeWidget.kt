/*
 * Shows three tappable labels for the camera night scene mode and highlights the one the aircraft
 * reports. A tap calls setMode, which asks NightModeWidgetModel to write that mode. The highlight
 * does not change on the tap itself; it changes only when the model's nightMode stream emits,
 * which reactToModelChanges handles. The camera index and lens type are stored in the model, and
 * this view only passes them through. The model is set up when the view is attached to a window
 * and cleaned up when it is detached, so its key binding follows the view's attachment.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.night_mode

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.LinearLayoutWidget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import dji.sdk.keyvalue.value.camera.CameraNightSceneMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class NightModeWidget @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet?
) : LinearLayoutWidget<NightModeWidget.ModelState>(context, attrs), ICameraIndex {

    companion object {
        private const val TAG = "NightModeWidget"
    }

    /**
     * The model is created on first access, so one instance serves the clicks, the camera source
     * calls and the lifecycle hooks.
     */
    private val widgetModel by lazy {
        NightModeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private lateinit var disabledTv: TextView

    private lateinit var enabledTv: TextView

    private lateinit var autoTv: TextView

    private fun setMode(cameraNightSceneMode: CameraNightSceneMode) {
        // The write is tracked with addDisposable. Errors are logged in doOnError, and the empty
        // error consumer in subscribe stops RxJava from raising an unhandled error when a write
        // fails.
        addDisposable(
            widgetModel.setNightMode(cameraNightSceneMode)
                .observeOn(SchedulerProvider.ui()).doOnError {
                    Log.i(TAG, "onClickListener: Could not set mode.")
                }.subscribe({}, {})
        )
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The layout is inflated with attachToRoot set to true, so the ids found below belong to
        // this widget's own children.
        LayoutInflater.from(context).inflate(R.layout.widget_night_mode, this, true)
        enabledTv = findViewById(R.id.enabled)
        autoTv = findViewById(R.id.auto)
        disabledTv = findViewById(R.id.disabled)

        enabledTv.setOnClickListener {
            setMode(CameraNightSceneMode.ENABLE)
        }

        disabledTv.setOnClickListener {
            setMode(CameraNightSceneMode.DISABLE)
        }

        autoTv.setOnClickListener {
            setMode(CameraNightSceneMode.AUTO)
        }
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType, lensType: CameraLensType
    ) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    override fun reactToModelChanges() {
        addReaction(widgetModel.nightMode
            .observeOn(SchedulerProvider.ui())
            .subscribe { cameraNightSceneMode ->
                val disabledColor = ContextCompat.getColor(context, R.color.dji_background)
                val enabledColor = ContextCompat.getColor(context, R.color.blue)

                // Exactly one label gets the blue colour and the other two get the background
                // colour. For example, AUTO colours autoTv blue and resets enabledTv and
                // disabledTv. UNKNOWN, which is the model's starting value, and any other mode
                // fall to else and leave the previous colours in place.
                when (cameraNightSceneMode) {
                    CameraNightSceneMode.ENABLE -> {
                        enabledTv.setBackgroundColor(enabledColor)
                        disabledTv.setBackgroundColor(disabledColor)
                        autoTv.setBackgroundColor(disabledColor)
                    }
                    CameraNightSceneMode.AUTO -> {
                        autoTv.setBackgroundColor(enabledColor)
                        disabledTv.setBackgroundColor(disabledColor)
                        enabledTv.setBackgroundColor(disabledColor)
                    }
                    CameraNightSceneMode.DISABLE -> {
                        disabledTv.setBackgroundColor(enabledColor)
                        enabledTv.setBackgroundColor(disabledColor)
                        autoTv.setBackgroundColor(disabledColor)
                    }
                    else -> {
                        // no-op
                    }
                }
            })

    }

    /**
     *  State definition class of the widget.
     */
    sealed class ModelState {
        /**
         * Empty Model state class
         *
         */
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }
}
