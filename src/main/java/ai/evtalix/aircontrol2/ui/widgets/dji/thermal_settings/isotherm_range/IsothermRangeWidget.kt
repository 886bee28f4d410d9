/*
 * Lets the user pick a lower and upper isotherm temperature and shows the camera's palette with
 * the current temperature scale. Values from the widget model's processors flow through
 * onTempChanged into one of two PaletteRangeSeekbar views. The isotherm bar is editable and the
 * area-temperature bar is display-only, and the combined palette and isotherm state decides which
 * bar is visible. User edits return through onSeekChanged, which converts them back to Celsius
 * before calling the model's setters. The model must be set up on attach, before the seed calls to
 * onTempChanged read its processor values, and cleaned up on detach.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ThermalConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.model.PaletteModel
import ai.evtalix.aircontrol2.util.ext.convertCelsiusTo
import ai.evtalix.aircontrol2.util.ext.convertCelsiusToFahrenheit
import ai.evtalix.aircontrol2.util.ext.convertFahrenheitToCelsius

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.camera.CameraThermalPalette
import dji.sdk.keyvalue.value.camera.ThermalGainMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.ui.RangeSeekBar
import dji.v5.ux.core.ui.RangeSeekBar.OnChangedListener
import dji.v5.ux.core.util.UnitConversionUtil.TemperatureUnitType

import io.reactivex.rxjava3.core.Flowable

import kotlinx.coroutines.Job

/**
 * This widget allows for the control of the isotherm temperature range. The upper and lower temperature values determine the range of values control how/when
 * isotherms are to be displayed.
 */
class IsothermRangeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs), ICameraIndex {

    /**
     * Built lazily on first access, so getCameraIndex, updateCameraSource or onAttachedToWindow
     * may be what creates it.
     */
    private val widgetModel: IsothermRangeWidgetModel by lazy {
        IsothermRangeWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance(),
            GlobalPreferencesManager.getInstance()
        )
    }

    private lateinit var increaseLowerTempImg: ImageView
    private lateinit var increaseUpperTempImg: ImageView
    private lateinit var decreaseLowerTempImg: ImageView
    private lateinit var decreaseUpperTempImg: ImageView
    private lateinit var zoomInLayout: CardView
    private lateinit var zoomOutLayout: CardView
    private lateinit var rangeSeekbar: PaletteRangeSeekbar
    private lateinit var nonIsothermSeekbar: PaletteRangeSeekbar
    private lateinit var thermalControlsLayout: ConstraintLayout
    private var unitCollectionJob: Job? = null


    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_palette_bar_panel, this)
        thermalControlsLayout = findViewById(R.id.thermal_controls_layout)
        decreaseLowerTempImg = findViewById(R.id.decrease_lower_temp_img)
        increaseLowerTempImg = findViewById(R.id.increase_lower_temp_img)
        decreaseUpperTempImg = findViewById(R.id.decrease_upper_temp_img)
        increaseUpperTempImg = findViewById(R.id.increase_upper_temp_img)
        zoomInLayout = findViewById(R.id.zoom_in_layout)
        zoomOutLayout = findViewById(R.id.zoom_out_layout)
        rangeSeekbar = findViewById(R.id.seekbar_isotherm)
        // Both bars start with the Celsius suffix until the temperature unit processor emits and
        // onTempChanged replaces it.
        rangeSeekbar.suffix = getSuffixFromUnit(DEFAULT_SUFFIX)
        nonIsothermSeekbar = findViewById(R.id.seekbar_non_isotherm)
        // Disabled because this bar only displays the measured area range; the user edits values
        // only through rangeSeekbar.
        nonIsothermSeekbar.isEnabled = false
        nonIsothermSeekbar.suffix = getSuffixFromUnit(DEFAULT_SUFFIX)
        initListener()
    }

    override fun reactToModelChanges() {
        // A change in gain range or gain mode alters the bar bounds, so only the isotherm bar is
        // redrawn here.
        addReaction(
            widgetModel.paletteGainRangeProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe { onTempChanged(rangeSeekbar) }
        )

        addReaction(
            widgetModel.paletteGainModeProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    onTempChanged(rangeSeekbar)
                }
        )

        // A unit change alters the suffix and the converted numbers on both bars, so both are
        // redrawn.
        addReaction(
            widgetModel.temperatureUnitProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    onTempChanged(nonIsothermSeekbar)
                    onTempChanged(rangeSeekbar)
                }
        )

        // The area minimum and maximum serve both as the bar bounds and as the thumb positions, so
        // the thumbs always sit at the bar ends. For example, min 12.7 and max 45.3 truncate to 12
        // and 45 in onTempChanged.
        addReaction(
            widgetModel.areaTemperatureProcessor
                .toFlowable()
                .observeOn(SchedulerProvider.ui())
                .subscribe {

                    val min = it.minAreaTemperature
                    val max = it.maxAreaTemperature

                    onTempChanged(
                        nonIsothermSeekbar,
                        min,
                        max,
                        min,
                        max
                    )
                }
        )

        // combineLatest emits only after both the palette and the isotherm flag have emitted at
        // least once, and again whenever either changes.
        addReaction(
                Flowable.combineLatest(
                    widgetModel.paletteProcessor.toFlowable(),
                    widgetModel.isothermEnabledProcessor.toFlowable()
                ) { palette, isothermEnabled ->
                    Pair<CameraThermalPalette, Boolean>(palette, isothermEnabled)
                }.observeOn(SchedulerProvider.ui())
                .subscribe {
                    val palette = it.first
                    val isIsothermActive = it.second

                    onIsothermChanged(isIsothermActive)

                    // A palette missing from ThermalConstants.paletteMap falls back to an UNKNOWN
                    // model that uses the generic palette drawable.
                    val paletteModel = ThermalConstants.paletteMap[palette]
                        ?: PaletteModel(
                            CameraThermalPalette.UNKNOWN,
                            "UNKNOWN",
                            -1,
                            dji.v5.ux.R.drawable.uxsdk_ic_stream_palette_seekbar
                        )

                    setPaletteBar(
                        if (isIsothermActive) {
                            // When isotherm is active, a palette without its own isotherm bar
                            // drawable keeps showing its normal bar.
                            paletteModel.isothermEnabledBar ?: paletteModel.paletteBar
                        } else {
                            paletteModel.paletteBar
                        }
                    )
                }
        )
    }

    /**
     * Switches between the editable isotherm bar, together with its fine-tune and zoom controls,
     * and the read-only area bar, so only one bar is ever visible.
     */
    private fun onIsothermChanged(isIsothermActive: Boolean) {
        rangeSeekbar.isEnabled = isIsothermActive
        if (isIsothermActive) {
            nonIsothermSeekbar.visibility = View.GONE
            rangeSeekbar.visibility = View.VISIBLE
            thermalControlsLayout.visibility = View.VISIBLE
        } else {
            thermalControlsLayout.visibility = View.GONE
            nonIsothermSeekbar.visibility = View.VISIBLE
            rangeSeekbar.visibility = View.GONE
        }
    }

    /**
     * Fills a bar from Celsius values. Explicit arguments take priority, then the model's gain
     * range for the current gain mode, then DEFAULT_MIN and DEFAULT_MAX. Every value is truncated
     * to Int before it is converted to tempUnit. For example, in HIGH mode with highGainMin -20.0
     * and highGainMax 150.0, and no arguments given, the bar bounds become -20 and 150 before
     * conversion.
     */
    private fun onTempChanged(
        seekBar: PaletteRangeSeekbar,
        minTemperature: Double? = null,
        maxTemperature: Double? = null,
        lowerTemperature: Double? = null,
        upperTemperature: Double? = null,
        temperatureUnit: TemperatureUnitType? = null
    ) {
        val tempUnit = temperatureUnit ?: widgetModel.temperatureUnitProcessor.value

        val lowerValue = widgetModel.lowerIsothermValueProcessor.value.toInt()
        val upperValue = widgetModel.upperIsothermValueProcessor.value.toInt()

        val range = widgetModel.paletteGainRangeProcessor.value

        val gainMode = widgetModel.paletteGainModeProcessor.value

        var min = DEFAULT_MIN
        var max = DEFAULT_MAX
        // Any gain mode other than LOW or HIGH, or a missing bound within the range, keeps the 0
        // to 500 defaults.
        when (gainMode) {
            ThermalGainMode.LOW -> {
                range.lowGainMin?.let { min = it.toInt() }
                range.lowGainMax?.let { max = it.toInt() }
            }
            ThermalGainMode.HIGH -> {
                range.highGainMin?.let { min = it.toInt() }
                range.highGainMax?.let { max = it.toInt() }
            }
            else -> {}
        }

        min = minTemperature?.toInt() ?: min
        max = maxTemperature?.toInt() ?: max
        val lower = lowerTemperature?.toInt() ?: lowerValue
        val upper = upperTemperature?.toInt() ?: upperValue


        // The suffix is set before the numbers so that the label and the values change to the same
        // unit together.
        seekBar.suffix = getSuffixFromUnit(tempUnit)

        seekBar.min = min.convertCelsiusTo(tempUnit).toInt()
        seekBar.max = max.convertCelsiusTo(tempUnit).toInt()
        seekBar.leftValue = lower.convertCelsiusTo(tempUnit).toInt()
        seekBar.rightValue = upper.convertCelsiusTo(tempUnit).toInt()
    }

    private fun initListener() {
        // Only onSeekEnd sends values to the model, so a drag sends one update on release rather
        // than one for every intermediate position.
        rangeSeekbar.setOnChangedListener(object : OnChangedListener {
            override fun onValueChanged(
                view: RangeSeekBar?,
                leftValue: Int,
                rightValue: Int,
                isFromUser: Boolean
            ) {
            }

            override fun onSeekStart(view: RangeSeekBar?) {
            }

            override fun onSeekEnd(view: RangeSeekBar?) {
                onSeekChanged(view)
            }
        })
    }

    /**
     * Each arrow moves a thumb by one displayed degree and then calls the listener's onSeekEnd
     * directly, so a click follows the same path to the model as a drag. The lower-increase and
     * upper-decrease arrows refuse a step that would make the thumbs cross. For example, with both
     * thumbs at 20, increasing the lower one is ignored.
     */
    private fun initFineTuneControls() {
        decreaseLowerTempImg.setOnClickListener {
            rangeSeekbar.leftValue = rangeSeekbar.leftValue - 1
            rangeSeekbar.onChangedListener.onSeekEnd(rangeSeekbar)
        }

        increaseLowerTempImg.setOnClickListener {
            val leftValue = rangeSeekbar.leftValue + 1
            if (leftValue > rangeSeekbar.rightValue) {
                return@setOnClickListener
            }
            rangeSeekbar.leftValue = leftValue
            rangeSeekbar.onChangedListener.onSeekEnd(rangeSeekbar)
        }

        decreaseUpperTempImg.setOnClickListener {
            val rightValue = rangeSeekbar.rightValue - 1
            if (rightValue < rangeSeekbar.leftValue) {
                return@setOnClickListener
            }
            rangeSeekbar.rightValue = rightValue
            rangeSeekbar.onChangedListener.onSeekEnd(rangeSeekbar)
        }

        increaseUpperTempImg.setOnClickListener {
            rangeSeekbar.rightValue = rangeSeekbar.rightValue + 1
            rangeSeekbar.onChangedListener.onSeekEnd(rangeSeekbar)
        }

        // Zoom in narrows the bar to the current thumb positions. Zoom out restores the full
        // gain-range bounds.
        zoomInLayout.setOnClickListener {
            zoom(false)
        }

        zoomOutLayout.setOnClickListener {
            zoom(true)
        }
    }

    /**
     * The bar shows values in the display unit, while the model setters receive Celsius. A
     * Fahrenheit reading is therefore converted back and truncated to Int before it is sent. Each
     * thumb is sent only when it differs from the stored value or when no value is stored.
     */
    private fun onSeekChanged(view: RangeSeekBar?) {
        view?.let {
            var value = it.leftValue
            if (widgetModel.lowerIsothermValueProcessor.value == null || value != widgetModel.lowerIsothermValueProcessor.value) {
                when (widgetModel.temperatureUnitProcessor.value) {
                    TemperatureUnitType.FAHRENHEIT -> {
                        value = value.convertFahrenheitToCelsius().toInt()
                    }
                    else -> {}
                }
                widgetModel.setLowerThermalRange(value)
            }
        }

        view?.let {
            var value = it.rightValue
            if (widgetModel.upperIsothermValueProcessor.value == null || value != widgetModel.upperIsothermValueProcessor.value) {
                when (widgetModel.temperatureUnitProcessor.value) {
                    TemperatureUnitType.FAHRENHEIT -> {
                        value = value.convertFahrenheitToCelsius().toInt()
                    }
                    else -> {}
                }
                widgetModel.setUpperThermalRange(value)
            }
        }
    }


    /**
     * The model must be set up before the two seed calls below, which read its processor values
     * directly. Fine-tune listeners are attached here rather than in initView, so they are set
     * again on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            widgetModel.setup()
        }
        initFineTuneControls()
        // Seeds both bars right away, without waiting for the first emission from a processor.
        onTempChanged(nonIsothermSeekbar)
        onTempChanged(rangeSeekbar)
    }

    /**
     * The model is cleaned up before the superclass detach. Edit mode skips the model on both
     * attach and detach, so the two stay paired.
     */
    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
        unitCollectionJob?.cancel()
    }


    /**
     * Works out the gain-range bounds the same way onTempChanged does, converts them to Fahrenheit
     * when needed, and then either applies them (zoom out) or uses the current thumbs as the new
     * bounds (zoom in).
     */
    private fun zoom(isZoomOut: Boolean) {
        val tempUnit = widgetModel.temperatureUnitProcessor.value
        val gainMode: ThermalGainMode? =
            widgetModel.paletteGainModeProcessor.value

        var min = when (gainMode) {
            ThermalGainMode.LOW -> widgetModel.paletteGainRangeProcessor.value.lowGainMin!!.toInt()
            ThermalGainMode.HIGH -> widgetModel.paletteGainRangeProcessor.value.highGainMin!!.toInt()
            else -> DEFAULT_MIN
        }
        var max = when (gainMode) {
            ThermalGainMode.LOW -> widgetModel.paletteGainRangeProcessor.value.lowGainMax!!.toInt()
            ThermalGainMode.HIGH -> widgetModel.paletteGainRangeProcessor.value.highGainMax!!.toInt()
            else -> DEFAULT_MAX
        }

        when (tempUnit) {
            TemperatureUnitType.FAHRENHEIT -> {
                min = min.convertCelsiusToFahrenheit().toInt()
                max = max.convertCelsiusToFahrenheit().toInt()
            }
            else -> {}
        }

        if (isZoomOut) {
            rangeSeekbar.min = min
            rangeSeekbar.max = max
        } else {
            rangeSeekbar.min = rangeSeekbar.leftValue
            rangeSeekbar.max = rangeSeekbar.rightValue
        }
    }

    /**
     * A null or Celsius unit produces "° C". Only Fahrenheit produces "° F".
     */
    private fun getSuffixFromUnit(it: TemperatureUnitType?): String {
        var suffix = "° C"
        when (it) {
            TemperatureUnitType.FAHRENHEIT -> {
                suffix = "° F"
            }
            else -> {

            }
        }
        return suffix
    }

    /**
     * Set color palette seekbar ui.
     *
     * @param resource Resource Id of the seekbar by palette model.
     */
    private fun setPaletteBar(resource: Int) {
        // If the drawable cannot be resolved, both bars keep their previous drawable. Both bars
        // share the same drawable instance.
        val drawable = AppCompatResources.getDrawable(context, resource)
        drawable?.let {
            rangeSeekbar.progressDrawable = it
            nonIsothermSeekbar.progressDrawable = it
        }
    }

    /**
     * DEFAULT_MIN and DEFAULT_MAX are Celsius bounds, used when the gain mode or its range gives
     * none.
     */
    companion object {
        private val TAG = "ThermalStreamPaletteBar"
        private val DEFAULT_SUFFIX: TemperatureUnitType = TemperatureUnitType.CELSIUS
        private val DEFAULT_MIN: Int = 0
        private val DEFAULT_MAX: Int = 500
    }
}
