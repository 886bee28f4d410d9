/*
 * Shows the camera's exposure mode as "M/Auto" text and switches the mode on tap. The widget owns
 * an ExposureAutoWidgetModel: it starts the model on attach, stops it on detach, forwards
 * camera-source calls to it and redraws the text whenever the model's exposure-mode flow emits. A
 * tap reads the model's last known mode and writes the opposite one through the SDK. The new mode
 * then comes back through the same flow to repaint the text.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.LinearLayoutWidget
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

/**
 * Widget to display and toggle the exposure mode setting.
 *
 * The text always reads "M/Auto"; the active mode is shown in green.
 */
class ExposureAutoWidget
constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutWidget<ExposureAutoWidget.ModelState>(context, attrs),
    ICameraIndex {
    private lateinit var modeTextView: TextView


    // Created lazily on first use, so one model instance serves every later setup, cleanup and
    // click.
    private val widgetModel by lazy {
        ExposureAutoWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    companion object {
        private const val TAG = "ExposureAutoWidget"
    }

    //region Lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_exposure_auto, this, true)
        modeTextView = findViewById(R.id.textView)
        // Sets the default black background only when none was supplied, so a background given in
        // XML attributes is kept.
        if (background == null) {
            setBackgroundResource(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle)
        }

        // Toggles from the last value in the model's processor: MANUAL goes to PROGRAM, and any
        // other mode goes to MANUAL. Errors are logged and then swallowed by the empty error
        // handler, so a failed write leaves the text as it was.
        setOnClickListener {
            addDisposable(
                widgetModel.setExposureMode(
                    when (widgetModel.exposureModeProcessor.value) {
                        CameraExposureMode.MANUAL -> CameraExposureMode.PROGRAM
                        else -> CameraExposureMode.MANUAL
                    }
                )
                    .observeOn(SchedulerProvider.io())
                    .doOnError { Log.i(TAG, "initView: Could not set mode.") }
                    .subscribe({}, {})
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The model is set up here and cleaned up in onDetachedFromWindow, so it listens to the
        // camera only while the view is attached.
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    //endregion
    //region ICameraIndex
    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }
    //endregion

    //region Reactions to model
    override fun reactToModelChanges() {
        // Each connection change is wrapped in ModelState.ProductConnected and pushed to
        // widgetStateDataProcessor; the text does not react to it.
        addReaction(widgetModel.productConnection.observeOn(SchedulerProvider.ui())
            .subscribe { isConnected: Boolean->
                widgetStateDataProcessor.onNext(
                    ModelState.ProductConnected(isConnected)
                )
            })

        // Observed on the UI thread because updateUI touches the TextView.
        addReaction(widgetModel.exposureMode
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateUI(it)
            })
    }


    // Highlights the active mode ("Auto" or "M") within "M/Auto" in green.
    private fun updateUI(mode: CameraExposureMode) {
        val path = if (mode == CameraExposureMode.PROGRAM) "Auto" else "M"
        val colorGreen = resources.getColor(ai.evtalix.aircontrol.R.color.uxsdk_green, null)
        val str = "M/Auto"
        // For PROGRAM, "Auto" starts at index 2, so the span covers 2 to 6; for any other mode,
        // "M" gives 0 to 1.
        val startIndex = str.indexOf(path)
        val endIndex = startIndex + path.length
        var spannable: Spannable = SpannableString(str)
        spannable.setSpan(ForegroundColorSpan(colorGreen), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
        modeTextView.text = spannable
    }


    //region Classes
    sealed class ModelState {
        data class ProductConnected(val boolean: Boolean) : ModelState()
    }
    //endregion
}
