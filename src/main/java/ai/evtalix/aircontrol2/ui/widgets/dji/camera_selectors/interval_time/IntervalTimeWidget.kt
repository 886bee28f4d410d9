/*
 * Shows a scrollable picker for the camera's photo interval and writes the chosen interval back to
 * the camera. The widget owns an IntervalTimeWidgetModel, which supplies two streams: the current
 * interval settings and the list of allowed intervals. When either stream emits, the widget reads
 * the latest value of both and rebuilds the picker's labels and selection. When the user picks a
 * value, the picker index is mapped back into the allowed list and passed to the model. The
 * model's setup and cleanup follow attach and detach.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.interval_time

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import com.shawnlin.numberpicker.NumberPicker
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class IntervalTimeWidget(context: Context, attrs: AttributeSet?) :
    ConstraintLayoutWidget<IntervalTimeWidget.ModelState>(context, attrs), ICameraIndex {

    companion object {
        private const val TAG: String = "IntervalTimeWidget"
    }

    /**
     * Created on first use, so the SDK and store singletons are not touched until the widget needs
     * the model.
     */
    private val widgetModel: IntervalTimeWidgetModel by lazy {
        IntervalTimeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance(),
        )
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.getCameraIndex()
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.getLensType()
    }

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // Skips the model restart when neither the camera index nor the lens type changes.
        if (widgetModel.getCameraIndex() == cameraIndex && widgetModel.getLensType() == lensType) {
            return
        }
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    private var isScrolling = false
    private lateinit var numberPicker: NumberPicker

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_camera_set_value, this, true)

        background =
            AppCompatResources.getDrawable(context, R.drawable.background_camera_modes_submenu)

        numberPicker = findViewById(R.id.number_picker)

        // newVal is an index into the allowed-interval list. getOrNull ignores an index that the
        // latest list no longer contains.
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            val interval = widgetModel.getIntervalRange().blockingFirst().getOrNull(newVal)
            interval?.let { widgetModel.setValue(it) }
        }
    }

    /**
     * Rebuilds the picker so that its positions match the given labels one to one. An empty list
     * leaves the picker as it was.
     */
    private fun updateNumberPicker(index: Int, values: List<String>) {
        if (values.isEmpty()) return
        // The old labels are cleared before min and max change, so they never have to fit the new
        // range.
        numberPicker.displayedValues = null
        numberPicker.minValue = 0
        // The range is non-empty here, so max is at least 0.
        numberPicker.maxValue = values.size -1
        numberPicker.displayedValues = values.toTypedArray()
        // An index of -1, meaning the current interval is not in the list, selects the first
        // entry.
        numberPicker.value = index.coerceAtLeast(0)
        numberPicker.wrapSelectorWheel = false
        numberPicker.invalidate()
    }

    /**
     * Both reactions rebuild the picker from the combined state, so a change to either the setting
     * or the range keeps them in step.
     */
    override fun reactToModelChanges() {
        addReaction(
            widgetModel.getInterval()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    if (!isScrolling) {
                        updateIntervalUI()
                    }
                }
        )
        addReaction(
            widgetModel.getIntervalRange()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    if (!isScrolling) {
                        updateIntervalUI()
                    }
                }
        )
    }

    /**
     * For example, a range of [0.5, 2.0, 2.5] with a current interval of 2.0 gives index 1 and
     * labels "0.5s", "2s", "2s". toInt truncates, so 2.5 is shown as "2s".
     */
    private fun updateIntervalUI() {
        val range = widgetModel.getIntervalRange().blockingFirst()
        val index = range.indexOf(widgetModel.getInterval().blockingFirst().interval)

        val formattedRange = range.map {
            if (it < 1) "${it.toDouble()}s" else "${it.toInt()}s"
        }

        updateNumberPicker(index, formattedRange)
    }

    sealed class ModelState
}
