/*
 * Shows a thermal camera palette strip with the lowest and highest temperature of the measured
 * area printed on either side, and opens a thermal settings popover when tapped. The view only
 * renders. A lazily built ThermalPaletteBarPanelModel holds the SDK bindings, starts on window
 * attach, stops on detach, and exposes streams that reactToModelChanges observes on the UI thread.
 * Camera source changes go to the model, and a switch to the thermal lens also asks it to set up
 * region measurement.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ThermalConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model.PaletteModel
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_popover.ThermalPopoverViewWidget
import ai.evtalix.aircontrol2.util.ext.convertCelsiusTo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.popover.PopoverHelper
import dji.v5.ux.core.util.UnitConversionUtil

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction

class ThermalPaletteBarPanel @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : FrameLayoutWidget<Any?>(context, attrs), ICameraIndex, View.OnClickListener {

    companion object {
        private const val TAG = "ThermalPaletteBarPanel"
    }

    private var palettePreview: ImageView? = null
    private lateinit var leftTv: TextView
    private lateinit var rightTv: TextView
    private lateinit var streamPaletteRootView: ConstraintLayout
    /**
     * Created on first use, so nothing touches the SDK singletons until the view reads the camera
     * index or attaches to a window.
     */
    private val widgetModel by lazy {
        ThermalPaletteBarPanelModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance(),
            GlobalPreferencesManager.getInstance()
        )
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    /**
     * The source is always passed on, but region measurement is set up only for the thermal lens,
     * because the temperature keys in the model target that lens.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
        if (lensType == CameraLensType.CAMERA_LENS_THERMAL) {
            widgetModel.initRegion()
        }
    }

    /**
     * The lateinit text views and root view must be assigned here before any reaction or click
     * handler uses them.
     */
    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        FrameLayout.inflate(context, R.layout.widget_thermal_palette_bar, this)
        palettePreview = findViewById(R.id.palette_preview)
        streamPaletteRootView = findViewById(R.id.stream_palette_root_view)
        leftTv = findViewById(R.id.left_tv)
        rightTv = findViewById(R.id.right_tv)
        setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In layout preview the SDK model is never set up, so the widget renders with only its
        // inflated layout.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        // The model is cleaned up before super, which runs while the view is still attached.
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {
        addReaction(
            widgetModel.areaTemperature
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    // Leaves the unit null so the current unit from the model's processor is used.
                    setUpperAndLower(minTemp = it.minAreaTemperature, maxTemp = it.maxAreaTemperature, tempUnit = null)
                })

        // On a unit change no temperatures are passed, so both labels are rebuilt from the 0.0
        // default in the new unit.
        addReaction(
            widgetModel.temperatureUnitProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe { setUpperAndLower(tempUnit = it) }
        )

        // combineLatest waits until both the palette and the isotherm flag have produced a value,
        // then redraws on each change to either one.
        addReaction(
            Flowable.combineLatest(
                widgetModel.selectedPalette,
                widgetModel.isothermEnabledProcessor.toFlowable(),
                BiFunction { paletteProcessor: CameraThermalPalette, isothermEnabled: Boolean? ->
                    Pair(paletteProcessor, isothermEnabled)
                }
            )
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    val cameraThermalPalette = it.first
                    val isothermEnabled = it.second
                    // A palette missing from the map falls back to a generic seekbar drawable, so
                    // an unknown palette still shows a bar.
                    val palette = ThermalConstants.paletteMap[cameraThermalPalette] ?: PaletteModel(
                        CameraThermalPalette.UNKNOWN, "UNKNOWN", -1, dji.v5.ux.R.drawable.uxsdk_ic_stream_palette_seekbar
                    )
                    // With isotherm on, the isotherm-specific bar is used when the palette defines
                    // one; otherwise the plain bar is shown.
                    val res = if (isothermEnabled!!) {
                        palette.isothermEnabledBar ?: palette.paletteBar
                    } else {
                        palette.paletteBar
                    }
                    setPaletteBar(res)
                }
        )
    }

    private fun setUpperAndLower(
        minTemp: Double? = null,
        maxTemp: Double? = null,
        tempUnit: UnitConversionUtil.TemperatureUnitType?
    ) {
        val unit = tempUnit ?: widgetModel.temperatureUnitProcessor.value
        // A null temperature counts as 0.0, and toInt truncates toward zero, so a converted 36.9
        // shows as 36 and -0.5 shows as 0.
        val leftNum = (minTemp ?: 0.0).convertCelsiusTo(unit).toInt()
        val rightNum = (maxTemp ?: 0.0).convertCelsiusTo(unit).toInt()
        leftTv.text = leftNum.toString()
        rightTv.text = rightNum.toString()
    }

    /**
     * Each tap builds a new popover for this panel's camera index and lens, anchored on the
     * palette root view.
     */
    override fun onClick(v: View?) {
        val popoverViewWidget = ThermalPopoverViewWidget(context)
        popoverViewWidget.updateCameraSource(cameraIndex, lensType)
        popoverViewWidget.selectIndex = 0
        PopoverHelper.showPopover(streamPaletteRootView, popoverViewWidget)
    }

    /**
     * palettePreview is nullable, so if the view was not found the call is skipped.
     */
    private fun setPaletteBar(res: Int) {
        palettePreview?.setImageResource(res)
    }
}
