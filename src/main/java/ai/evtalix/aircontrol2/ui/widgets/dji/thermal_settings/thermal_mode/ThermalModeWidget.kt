/*
 * Shows the thermal camera's temperature range for its current gain mode, and lets the user switch
 * gain modes by tapping. The widget model exposes the gain mode and the temperature range as data
 * processors. reactToModelChanges combines them into a ThermalRangeMode and renders the min–max
 * span as text. A tap asks the model to toggle the mode, and a spinner replaces the text until the
 * write completes (plus a fixed delay) or fails with a toast. The model is set up when the view
 * attaches and cleaned up when it detaches.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode.model.ThermalRangeMode
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.showShortToast
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ThermalModeWidget : FrameLayoutWidget<Any> , ICameraIndex{

    //Private widget dependencies
    private var modeText: TextView? = null
    /**
     * Spinner shown while a mode change is pending; displayProgress swaps it with textLayout.
     */
    private var progressIndicator: CircularProgressIndicator? = null
    private var thermalTitle: TextView? = null
    /**
     * Container of the range text, hidden while progressIndicator is shown.
     */
    private var textLayout: LinearLayout? = null
    /**
     * Whole tappable area; its click listener starts a mode toggle.
     */
    private var modeWidgetLayout: ConstraintLayout? = null
    //endregion

    //region Internal fields
    private val widgetModel by lazy {
        // Created on first access, using the shared SDK model and keyed store instances.
        ThermalModeWidgetModel(DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance())
    }


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0)

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Views are looked up after inflating; an id that is not found leaves its field null, and
        // the safe calls below then skip it.
        inflate(context, R.layout.widget_thermal_mode, this)
        modeText = findViewById(R.id.mode_text)
        progressIndicator = findViewById(R.id.progress_indicator)
        thermalTitle = findViewById(R.id.thermal_mode_title)
        textLayout = findViewById(R.id.text_layout)
        modeWidgetLayout = findViewById(R.id.mode_widget_layout)
        modeWidgetLayout?.setOnClickListener {
            // The spinner replaces the text before the write is requested.
            displayProgress(true)
            // Completion is held back by COMPLETION_DELAY (3000 ms) before the spinner hides. The
            // handlers touch views, so results are observed on the UI thread. An error hides the
            // spinner and shows a toast, and the empty error callback in subscribe keeps the error
            // from going unhandled.
            widgetModel.toggleThermalMode()
                .delay(COMPLETION_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.ui())
                .doOnComplete {
                    displayProgress(false)
                }
                .doOnError {
                    displayProgress(false)
                    this.showShortToast(context.getString(R.string.couldnt_change_thermal_mode))
                }
                .subscribe({}, {})
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor's preview mode, so the SDK model is only set up at runtime.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        // Cleanup runs before the superclass detach, mirroring setup, which runs after the
        // superclass attach.
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {
        // combineLatest emits only after both streams have produced a value, then again on every
        // change to either.
        val rangeMode = Observable.combineLatest(
            widgetModel.thermalMode.toObservableOnUI(),
            widgetModel.thermalModeRange.toObservableOnUI()
        ) { mode, range -> ThermalRangeMode(mode, range) }


        val subscription = rangeMode.observeOn(SchedulerProvider.ui())
            .subscribe {
                var minMode: Double? = null
                var maxMode: Double? = null

                // Picks the range bounds for the current gain; for example, LOW with lowGainMin
                // -20.0 and lowGainMax 150.0 gives "-20 ~ 150".
                when(it.mode) {
                    ThermalGainMode.LOW -> {
                        minMode = it.range.lowGainMin
                        maxMode = it.range.lowGainMax
                    }
                    ThermalGainMode.HIGH -> {
                        minMode = it.range.highGainMin
                        maxMode = it.range.highGainMax
                    }
                    else -> {
                        minMode = null
                        maxMode = null
                    }
                }

                // Any other mode, such as UNKNOWN, or a missing bound leaves the text as
                // "Unknown". toInt truncates toward zero, so 149.9 shows as 149.
                var modeTitleText = "Unknown"
                if (minMode != null && maxMode != null) {
                    modeTitleText = "${minMode.toInt()} ~ ${maxMode.toInt()}"
                }

                modeText?.text = modeTitleText
            }
        // Hands the subscription to the base widget's reactions.
        addReaction(subscription)
    }

    internal fun displayProgress(inProgress: Boolean) {
        // INVISIBLE rather than GONE keeps the layout's size while the text and the spinner swap.
        if (inProgress) {
            textLayout?.visibility = View.INVISIBLE
            progressIndicator?.visibility = View.VISIBLE
        }
        else {
            progressIndicator?.visibility = View.INVISIBLE
            textLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * The camera index and lens type are read from, and forwarded to, the widget model, which
     * binds its keys to that index.
     */
    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    companion object {
        private const val TAG = "ThermalModeWidget"
        /**
         * Milliseconds to wait after a successful mode write before hiding the spinner.
         */
        private const val COMPLETION_DELAY: Long = 3000
    }
}
