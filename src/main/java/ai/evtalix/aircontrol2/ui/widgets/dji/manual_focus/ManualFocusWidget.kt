/*
 * Shows a vertical focus-ring picker when the selected lens is a manual-focus lens in MANUAL focus
 * mode with a known range, and hides it otherwise. Focus mode, minimum and maximum arrive as
 * StateFlows from the widget model and are combined on an IO coroutine; visibility and picker
 * bounds are then posted to the UI thread. When the user picks a value, the listener hands it to
 * the model, which writes the camera's focus ring key, and the resulting subscription is kept
 * among the widget's disposables. Attaching sets up the model, and detaching cancels the
 * collection and cleans the model up.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.model.DJIManagerEntryPoint
import ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus.model.ManualFocusHelper
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.ScrollPicker
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model.ScrollPickerListener
import ai.evtalix.aircontrol2.ui.widgets.scroll_picker.model.ScrollPickerState

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.hilt.android.EntryPointAccessors

import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.ThreadUtil
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Camera index and lens type are not stored here; the ICameraIndex methods read them from, and
 * forward them to, the widget model.
 */
class ManualFocusWidget(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayoutWidget<ManualFocusWidget.ModelState>(context, attrs), ICameraIndex {

    /**
     * Used only as the base widget's state type parameter; this widget emits no states through it.
     */
    sealed class ModelState
    companion object {
        private const val TAG = "ManualFocusWidget"

    }

    /**
     * Holds the one running flow collection, so that reactToModelChanges and onDetachedFromWindow
     * can cancel it.
     */
    private var focusJob: Job? = null
    private lateinit var manualFocusLayout: ConstraintLayout
    private lateinit var scrollPicker: ScrollPicker
    private val widgetModel: ManualFocusWidgetModel by lazy {
        ManualFocusWidgetModel(DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    /**
     * Returns early when nothing changed, because the model's updateCameraSource always calls
     * restart().
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        if (widgetModel.getCameraIndex() == cameraIndex && widgetModel.getLensType() == lensType) {
            return
        }
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    private val djiManager: DJIManager
    /**
     * The view is not injected by Hilt, so DJIManager is fetched through an entry point on the
     * application context.
     */
    init {
        val context = ContextUtil.getContext()
        val entryPoint = EntryPointAccessors.fromApplication(context, DJIManagerEntryPoint::class.java)
        djiManager = entryPoint.djiManager()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        // The collection is cancelled before the model is cleaned up, so it stops posting view
        // updates once the view has left the window.
        focusJob?.cancel()
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        // Connect with layout
        LayoutInflater.from(context).inflate(R.layout.widget_manual_focus, this, true)

        manualFocusLayout = findViewById(R.id.manual_focus_layout)

        scrollPicker = findViewById(R.id.scroll_picker)
        scrollPicker.setTopCapColor(R.color.manual_focus_cap_color)
        scrollPicker.setBottomCapColor(R.color.manual_focus_cap_color)
        scrollPicker.setTopCapIcon(R.drawable.ic_landscape, R.color.manual_focus_icon_color)
        scrollPicker.setBottomCapIcon(R.drawable.ic_flower, R.color.manual_focus_icon_color)
        scrollPicker.setProgressIndicatorIcon(R.drawable.ic_chevron_left_cropped, R.color.manual_focus_icon_color)
        // This drawable comes from a different R class than the other resources in this setup.
        scrollPicker.setSelectedTick(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle, R.color.yellow)
        scrollPicker.setSliderBackgroundColor(R.color.manual_focus_background_color)
        scrollPicker.setScrollPickerListener(object: ScrollPickerListener {
            override fun onValueChanged(value: Int?) {
                // A null value is ignored, so no focus write is made.
                value?.let {
                    // Errors are logged in doOnError and then dropped by the empty error consumer,
                    // so a failed write does not crash.
                    addDisposable(widgetModel.setFocusModeValue(value)
                        .doOnError(){
                            Log.i(TAG, "onValueChanged: Could not set mode.")
                        }
                        .subscribe({}, {}))
                }
            }

            override fun onScrollChanged(state: ScrollPickerState) {
            }
        })
    }

    override fun reactToModelChanges() {
        // Cancelling first keeps repeated calls from stacking parallel collectors on the same
        // flows.
        focusJob?.cancel()
        focusJob = coroutineScope.launch {
            // The lambda runs again whenever any of the three flows emits. Since StateFlows always
            // hold a value, it also runs once as soon as collection starts.
            combine(widgetModel.focusModeState, widgetModel.focusModeMinState, widgetModel.focusModeMaxState
            ) { cameraFocusMode, cameraFocusMin, cameraFocusMax ->
                val isManualFocusLens = getLensType() in ManualFocusHelper.getManualFocusLens()
                // The picker is shown only for a manual-focus lens in manual mode with a known range
                if (cameraFocusMax != 0 && isManualFocusLens && cameraFocusMode == CameraFocusMode.MANUAL) {
                    // The current focus value is read as a snapshot rather than combined, so a
                    // change in it alone does not re-run this block. For example, with mode
                    // MANUAL, min 0 and max 0, the picker stays hidden until max becomes nonzero.
                    val cameraFocusCurrent = widgetModel.focusModeCurrentState.value
                    // Collection runs on Dispatchers.IO, so view changes must be posted to the UI
                    // thread.
                    ThreadUtil.runOnUiThread {
                        manualFocusLayout.visibility = View.VISIBLE
                        scrollPicker.setBounds(cameraFocusMin, cameraFocusMax, cameraFocusCurrent, R.layout.item_manual_focus_tick)
                    }
                } else {
                    ThreadUtil.runOnUiThread {
                        manualFocusLayout.visibility = View.GONE
                    }
                }
            }.collect()
        }
    }
}
