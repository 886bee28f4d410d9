/*
 * Shows the thermal camera's zoom ratio as a label and, on tap, asks the model to move to the next
 * gear in the reported range, wrapping from the last gear back to the first.
 * ThermalZoomWidgetModel supplies the processors that feed reactToModelChanges. The zoom level
 * drives the label. The PIP position, display mode and link-zoom flag are combined into a
 * ThermalZoomData, which together with the lens type decides whether the root layout is visible.
 * The model is set up in onAttachedToWindow outside edit mode. updateCameraSource re-evaluates
 * visibility from the processors' current values before handing the new source to the model.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom.model.ThermalZoomData
import ai.evtalix.aircontrol2.util.ext.trim

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.showShortToast

import io.reactivex.rxjava3.core.Observable

/**
 * Widget displays the current thermal zoom level and cycles through the
 * available zoom gears when clicked.
 */
class ThermalZoomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any?>(context, attrs), ICameraIndex {
    /**
     * Built on first use from the shared SDK model and keyed store. Besides the reactive
     * subscriptions, the click handler and updateCameraSource read its processors' current values
     * directly.
     */
    private val widgetModel by lazy {
        ThermalZoomWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    // region Views
    private var rootLayout: ConstraintLayout? = null
    private var zoomValue: TextView? = null
    // endregion

    // region Lifecycle
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_ir_zoom, this)

        rootLayout = findViewById(R.id.irZoomRootLayout)
        zoomValue = findViewById(R.id.irZoomValue)

        setBackgroundResource(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Key bindings are only set up at runtime, not in the layout editor preview.
        if (!isInEditMode) {
            widgetModel.setup()
        }

        rootLayout?.setOnClickListener {
            val gears = widgetModel.getZoomLevelRangeProcessor().value.gears
            val zoomValue = widgetModel.getZoomLevelProcessor().value

            // A tap only cycles when the current ratio, truncated by toInt, equals a gear, so 2.7
            // is treated as gear 2. If no gear matches, for example while the range still holds
            // its default, the tap does nothing.
            val currentZoom = gears.firstOrNull { it == zoomValue.toInt() }

            currentZoom?.let {
                val position = gears.indexOf(currentZoom)
                // Wrap around to the first gear after the last one
                val nextPosition = if (position != gears.size - 1) position + 1 else 0

                // With gears [1, 2, 4, 8], a current value of 2 sits at position 1 and requests
                // 4.0, while 8 is at position 3 (size - 1) and wraps to 1.0.
                widgetModel.setZoomLevel(gears[nextPosition].toDouble())
                    .doOnError {
                        // A failed write only shows a toast; the empty handlers in subscribe keep
                        // the error from being rethrown.
                        showShortToast(
                            context.getString(R.string.failed_to_cycle_zoom_level)
                        )
                    }
                    .subscribe({}, {})
            }
        }
    }

    override fun reactToModelChanges() {
        addReaction(
            widgetModel.getZoomLevelProcessor().toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    zoomValue?.text = context.getString(R.string.thermal_zoom_value, it.trim(1).toString())
                }
        )

        // combineLatest emits once each of the three sources has produced a value, and then again
        // on any change, rebuilding ThermalZoomData through onThermalZoomUpdate.
        addReaction(
            Observable.combineLatest(
                widgetModel.getThermalPIPPositionProcessor().toObservableOnUI(),
                widgetModel.getThermalDisplayMode().toObservableOnUI(),
                widgetModel.getLinkZoomDataProcessor().toObservableOnUI(),
                this::onThermalZoomUpdate
            )
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    updateIrWidget(it, widgetModel.lensType)
                }
        )
    }
    // endregion

    /**
     * Returns the camera index of the widget model.
     */
    override fun getCameraIndex(): ComponentIndexType = widgetModel.cameraIndex

    /**
     * Return the lens type for the widget model.
     */
    override fun getLensType(): CameraLensType = widgetModel.lensType

    /**
     * This method is called when the index and lens type parameters change and
     * allows subclasses to react to the change.
     *
     * @param cameraIndex [ComponentIndexType] index value of the camera source
     * @param lensType    [CameraLensType] lens type value of the camera source
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // Uses the processors' current values so visibility reflects the new lens type
        // immediately. These values still come from the previous source because the model is
        // updated only afterwards.
        val zoomData = ThermalZoomData(
            widgetModel.getThermalDisplayMode().value,
            widgetModel.getThermalPIPPositionProcessor().value,
            widgetModel.getLinkZoomDataProcessor().value
        )

        updateIrWidget(zoomData, lensType)
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    // region Helpers
    private fun onThermalZoomUpdate(
        thermalPIPPosition: ThermalPIPPosition,
        thermalDisplayMode: ThermalDisplayMode,
        linkZoomEnabled: Boolean
    ): ThermalZoomData {
        // The parameter order differs: combineLatest supplies the PIP position first, but
        // ThermalZoomData takes the display mode first.
        return ThermalZoomData(thermalDisplayMode, thermalPIPPosition, linkZoomEnabled)
    }

    /**
     * GONE removes the root layout from layout entirely rather than just hiding it.
     */
    private fun showIrWidget(display: Boolean) {
        if (display) {
            rootLayout?.visibility = View.VISIBLE
        } else {
            rootLayout?.visibility = View.GONE
        }
    }

    /**
     * The widget is shown only on the thermal lens, and then only in THERMAL_ONLY mode or in PIP
     * with SIDE_BY_SIDE and link zoom off. For example, PIP with SIDE_BY_SIDE and link zoom on
     * hides it, as do UNKNOWN and every other mode.
     */
    private fun updateIrWidget(zoomData: ThermalZoomData, lensType: CameraLensType?) {
        if (lensType != CameraLensType.CAMERA_LENS_THERMAL) {
            showIrWidget(false)
            return
        }

        when (zoomData.displayMode) {
            ThermalDisplayMode.THERMAL_ONLY -> showIrWidget(true)
            ThermalDisplayMode.PIP -> {
                if (zoomData.pipPosition == ThermalPIPPosition.SIDE_BY_SIDE &&
                    !zoomData.isLinkZoomEnabled
                ) {
                    showIrWidget(true)
                } else {
                    showIrWidget(false)
                }
            }
            else -> showIrWidget(false)
        }
    }
    // endregion

    companion object {
        private val TAG = "ThermalZoomWidget"
    }
}
