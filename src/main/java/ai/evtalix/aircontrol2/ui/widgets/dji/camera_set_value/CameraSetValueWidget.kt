/*
 * Shows a floating number picker that edits one camera setting at a time (ISO, shutter speed,
 * aperture or exposure compensation) through CameraSetValueWidgetModel. A caller opens it with
 * changeSelectorType, which hides the widget, stores the chosen mode in the model and places the
 * picker. The model's state stream then calls the matching update method, which turns the enum
 * list into display strings, fills the picker and makes the widget visible. Turning the wheel
 * reads the current mode and sends the list entry at the picker index back to the model, so each
 * list must stay in the same order as the strings shown. Range streams swap in lists reported by
 * the camera, and value streams refresh the picker without showing it. An exposure mode change, a
 * container tap or a camera source change sets the mode back to None and hides the widget.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value

import ai.evtalix.aircontrol2.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.shawnlin.numberpicker.NumberPicker
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.CameraAperture
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraISO
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.createCamera
import dji.v5.et.get
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

/**
 * Implements ICameraIndex by passing camera index and lens type through to the model; model setup
 * and cleanup follow window attach and detach.
 */
class CameraSetValueWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayoutWidget<CameraSetValueWidget.ModelState>(context, attrs), ICameraIndex {

    /**
     * Built on first access from the shared SDK model and keyed store; it holds the state, the
     * current camera values and their ranges, which every method here reads.
     */
    private val widgetModel by lazy {
        CameraSetValueWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance())
    }

    //region Data
    private var supportedDronesWithWideAperture = listOf(
        ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES
    )
    /**
     * These start from the CameraRangeHelper defaults. A range reaction replaces a list only with
     * a non-empty camera range, and the update methods reassign filtered copies so picker
     * positions match list indices.
     */
    private var isoList: List<CameraISO> = CameraRangeHelper.isoDefaultRange
    private var shutterSpeedList: List<CameraShutterSpeed> = CameraRangeHelper.shutterSpeedDefaultList
    private var apertureList: List<CameraAperture> = CameraRangeHelper.apertureDefaultList
    private var exposureList: List<CameraExposureCompensation> = CameraRangeHelper.exposureDefaultList
    //endregion

    //region Views
    private var container: ConstraintLayout? = null
    private var numberPicker: NumberPicker? = null
    //endregion


    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.widget_camera_set_value, this, true)
        numberPicker = findViewById(R.id.number_picker)
        container = findViewById(R.id.container)
        // The picker value is an index into whichever list matches the current model state, so
        // that list must be the one last used to fill the picker; in None nothing is sent.
        numberPicker?.setOnValueChangedListener { picker, _, _ ->
            val currentState = widgetModel.modelStateProcessor.value
            if (currentState == CameraSetValueWidgetModel.ModelState.None) {
                return@setOnValueChangedListener
            } else if (currentState == CameraSetValueWidgetModel.ModelState.ISO) {
                widgetModel.updateValue(isoList[picker.value])
            } else if (currentState == CameraSetValueWidgetModel.ModelState.Shutter) {
                widgetModel.updateValue(shutterSpeedList[picker.value])
            } else if (currentState == CameraSetValueWidgetModel.ModelState.Aperture) {
                widgetModel.updateValue(apertureList[picker.value])
            } else if (currentState == CameraSetValueWidgetModel.ModelState.Exposure) {
                widgetModel.updateValue(exposureList[picker.value])
            }
        }
        numberPicker?.setBackgroundResource(ai.evtalix.aircontrol.R.drawable.uxsdk_background_black_rectangle)
        container?.setOnClickListener {
            // Tapping the container closes the picker by setting None with zero offsets and zero
            // height.
            changeSelectorType(CameraSetValueWidgetModel.ModelState.None, 0f, 0f, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Model setup is skipped in the layout editor preview.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // The model is cleaned up before the base class detaches.
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun reactToModelChanges() {

        //region Widget Model State
        addReaction(widgetModel.modelState
            .observeOn(SchedulerProvider.ui())
            .subscribe { modelState ->
                when (modelState) {
                    CameraSetValueWidgetModel.ModelState.ISO -> {
                        updateISOUI()
                    }
                    CameraSetValueWidgetModel.ModelState.Aperture -> {
                        updateApertureUI()
                    }
                    CameraSetValueWidgetModel.ModelState.Shutter -> {
                        updateShutterUI()
                    }
                    CameraSetValueWidgetModel.ModelState.Exposure -> {
                        updateExposureUI()
                    }
                    CameraSetValueWidgetModel.ModelState.None -> {
                    }
                }
            }
        )
        //endregion

        //region Widget Model Exposure Mode
        addReaction(widgetModel.exposureMode
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Any exposure mode emission closes the picker, because which settings can be
                // edited depends on the mode: ISO, shutter and aperture need MANUAL, and exposure
                // compensation needs a non-manual mode.
                changeSelectorType(CameraSetValueWidgetModel.ModelState.None, 0f, 0f, 0)
            }
        )
        //endregion

        //region Widget Model ISO
        addReaction(widgetModel.iso
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Passing false refreshes the picker contents and selection without making the
                // widget visible.
                updateISOUI(false)
            }
        )
        //endregion

        //region Widget Model Exposure
        addReaction(widgetModel.exposure
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateExposureUI(false)
            }
        )
        //endregion

        //region Widget Model Aperture
        addReaction(widgetModel.aperture
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateApertureUI(false)
            }
        )
        //endregion

        //region Widget Model Shutter Speed
        addReaction(widgetModel.shutterSpeed
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                updateShutterUI(false)
            }
        )
        //endregion

        //region Widget Model ISO Range
        addReaction(widgetModel.isoRange
            .observeOn(SchedulerProvider.ui())
            .subscribe { range ->
                if (widgetModel.modelStateProcessor.value == CameraSetValueWidgetModel.ModelState.ISO) {
                    // An empty range keeps the previous list. The picker is redrawn either way,
                    // and a range that arrives while another setting is open is ignored.
                    if (range.isNotEmpty()) {
                        isoList = range
                    }
                    updateISOUI()
                }
            }
        )
        //endregion

        //region Widget Model Shutter Speed Range
        addReaction(widgetModel.shutterSpeedRange
            .observeOn(SchedulerProvider.ui())
            .subscribe { range ->
                if (widgetModel.modelStateProcessor.value == CameraSetValueWidgetModel.ModelState.Shutter) {
                    if (range.isNotEmpty()) {
                        shutterSpeedList = range
                    }
                    updateShutterUI()
                }
            }
        )
        //endregion

        //region Widget Model Exposure Range
        addReaction(widgetModel.exposureRange
            .observeOn(SchedulerProvider.ui())
            .subscribe { range ->
                if (widgetModel.modelStateProcessor.value == CameraSetValueWidgetModel.ModelState.Exposure) {
                    if (range.isNotEmpty()) {
                        exposureList = range
                    }
                    updateExposureUI()
                }
            }
        )
        //endregion

        //region Widget Model Aperture Range
        addReaction(widgetModel.apertureRange
            .observeOn(SchedulerProvider.ui())
            .subscribe { range ->
                if ((widgetModel.modelStateProcessor.value == CameraSetValueWidgetModel.ModelState.Aperture) &&
                    widgetModel.lensType == CameraLensType.CAMERA_LENS_ZOOM
                ) {
                    // Aperture ranges are taken only for the zoom lens, so on wide-lens products
                    // listed above the list keeps its default or earlier value.
                    if (range.isNotEmpty()) {
                        apertureList = range
                    }
                    updateApertureUI()
                }
            }
        )
        //endregion
    }

    //region update UI
    private fun updateISOUI(shouldShow: Boolean = true) {
        // ISO can be picked only in MANUAL exposure mode; otherwise the picker keeps its old
        // contents and visibility.
        if (widgetModel.exposureModeProcessor.value != CameraExposureMode.MANUAL) return
        val rangedIndex = isoList.indexOf(widgetModel.isoProcessor.value)
        // Takes the text after the first underscore of the enum name; for example, a name like
        // ISO_100 shows as 100.
        val rangedList = isoList.map { isoVal ->
            isoVal.name.split("_")[1]
        }
        updateNumberPicker(rangedIndex, rangedList, shouldShow)
    }

    private fun updateShutterUI(shouldShow: Boolean = true) {
        if (widgetModel.exposureModeProcessor.value != CameraExposureMode.MANUAL) return
        shutterSpeedList = shutterSpeedList.filter { it != CameraShutterSpeed.UNKNOWN && it != CameraShutterSpeed.SHUTTER_SPEED_AUTO }
        // If the current shutter speed is not in the filtered list, indexOf gives -1 and
        // updateNumberPicker then selects the first entry.
        val rangedIndex = shutterSpeedList.indexOf(widgetModel.shutterProcessor.value)
        val rangedList = mutableListOf<String>()
        shutterSpeedList.forEach { shutterVal ->
            var shutter: String? = null
            when (shutterVal) {
                // UNKNOWN and AUTO are left out of the displayed list and are removed from
                // shutterSpeedList above, so display positions match list indices in the
                // value listener.
                CameraShutterSpeed.UNKNOWN, CameraShutterSpeed.SHUTTER_SPEED_AUTO -> shutter = null
                else -> {
                    // Drops the first 13 characters of the enum name, turns underscores into
                    // slashes and turns DOT into a decimal point.
                    shutter = shutterVal.name.substring(13).replace("_", "/")
                        .replace("DOT", ".")
                }
            }
            shutter?.let {
                rangedList.add(it)
            }
        }
        updateNumberPicker(rangedIndex, rangedList, shouldShow)
    }

    private fun updateApertureUI(shouldShow: Boolean = true) {
        // Aperture on the wide lens is allowed only for products in
        // supportedDronesWithWideAperture, and aperture on the zoom lens only for other products;
        // any other pairing returns without touching the picker.
        val validateWide =
            supportedDronesWithWideAperture.contains(widgetModel.droneProcessor.value) &&
                    lensType == CameraLensType.CAMERA_LENS_WIDE
        val validateZoom =
            supportedDronesWithWideAperture.contains(widgetModel.droneProcessor.value) == false &&
                    lensType == CameraLensType.CAMERA_LENS_ZOOM
        if (!(validateWide || validateZoom)) return
        if (widgetModel.exposureModeProcessor.value != CameraExposureMode.MANUAL) return
        // Reassigning the field means the value listener indexes the same filtered list that was
        // displayed.
        apertureList = apertureList.filter { it != CameraAperture.UNKNOWN && it != CameraAperture.F_AUTO }
        val rangedIndex = apertureList.indexOf(widgetModel.apertureProcessor.value)
        val rangedList = mutableListOf<String>()
        // Each remaining name loses its first character, and its underscores become decimal
        // points.
        apertureList.forEach {apertureVal  ->
            var aperture: String? = null
            when (apertureVal) {
                // UNKNOWN and F_AUTO are skipped in the displayed list and removed from
                // apertureList above, so a picker position matches the aperture shown.
                CameraAperture.UNKNOWN, CameraAperture.F_AUTO -> aperture = null
                else -> aperture = apertureVal.name.substring(1).replace("_", ".")
            }
            aperture?.let {
                rangedList.add(it)
            }
        }
        updateNumberPicker(rangedIndex, rangedList, shouldShow)
    }

    private fun updateExposureUI(shouldShow: Boolean = true) {
        val exposureRng = getExposureModeRange()
        // Exposure compensation is offered only when the mode is not MANUAL and is one of the
        // modes the camera reports, so an empty mode range keeps the picker closed.
        if (widgetModel.exposureModeProcessor.value != CameraExposureMode.MANUAL && exposureRng
                .contains(widgetModel.exposureModeProcessor.value)
        ) {

            // Removing UNKNOWN and FIXED from the field keeps picker positions equal to list
            // indices in the value listener.
            exposureList = exposureList.filter { it != CameraExposureCompensation.UNKNOWN && it != CameraExposureCompensation.FIXED }
            val rangedIndex = exposureList.indexOf(widgetModel.evProcessor.value)
            val rangedList = mutableListOf<String>()
            exposureList.forEach { exp ->
                var ev: String? = null
                when (exp) {
                    CameraExposureCompensation.UNKNOWN, CameraExposureCompensation.FIXED -> ev = null
                    else -> {
                        // The sign comes from the first three letters of the name: POS gives plus
                        // and anything else gives minus.
                        val sign = if (exp.name.substring(0, 3) == "POS"){
                            "+"
                        } else {
                            "-"
                        }
                        // Drops the first four characters, turns P into a decimal point and drops
                        // the last two; for example, a name shaped like POS_1P3EV gives 1.3, which
                        // is listed as "+ 1.3".
                        ev = exp.name.substring(4).replace("P", ".").dropLast(2)
                        // A zero value is listed as a plain 0 with no sign, since ev is reassigned
                        // only when it is not zero.
                        if (ev == "0"){
                            ""
                        } else {
                            ev = "$sign $ev"
                        }
                    }
                }
                ev?.let {
                    rangedList.add(it)
                }
            }
            updateNumberPicker(rangedIndex, rangedList, shouldShow)
        } else return
    }

    /**
     * Clearing displayedValues before moving the bounds stops the old array from being checked
     * against the new range. Wrapping is turned off, so the wheel stops at both ends.
     */
    private fun updateNumberPicker(selectedIndex: Int, rangeList: List<String>, shouldShow: Boolean) {
        numberPicker?.let {
            it.displayedValues = null
            it.minValue = 0
            it.maxValue = rangeList.size - 1
            it.displayedValues = rangeList.toTypedArray()
            // indexOf returns -1 when the current value is missing from the list; clamping to 0
            // then selects the first entry.
            it.value = selectedIndex.coerceAtLeast(0)
            it.wrapSelectorWheel = false
            it.invalidate()
        }
        // With shouldShow false, the contents change but visibility is left as it was.
        if (shouldShow) visibility = VISIBLE
    }

    fun changeSelectorType(state: CameraSetValueWidgetModel.ModelState, x: Float, y: Float, height: Int) {
        val picker = numberPicker ?: return
        // The widget is hidden first. The state change then triggers the matching update method,
        // which shows it again with new contents, while None leaves it hidden.
        visibility = INVISIBLE
        widgetModel.updateState(state)
        picker.translationX = x
        picker.translationY = y
        // x and y offset the picker, and height sets its height; the width wraps its content.
        picker.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, height)
    }

    /**
     * Returns the model's current state, so callers can tell which setting, if any, is open.
     */
    fun getModelState(): CameraSetValueWidgetModel.ModelState = widgetModel.modelStateProcessor.value

    /**
     * This is the state type argument for ConstraintLayoutWidget, and it carries a
     * product-connection flag.
     */
    sealed class ModelState {
        data class ProductConnected(val boolean: Boolean) : ModelState()
    }

    companion object {
        private val TAG = "CameraSetValueWidget"
    }

    /**
     * Camera index and lens type are read from the model, not stored in the widget.
     */
    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        // When the source is unchanged, the method returns at once and an open picker stays open;
        // otherwise the picker closes before the model switches camera.
        if (cameraIndex == widgetModel.cameraIndex && lensType == widgetModel.lensType) {
            return
        }
        changeSelectorType(CameraSetValueWidgetModel.ModelState.None, 0f, 0f, 0)
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    /**
     * Reads the supported exposure modes synchronously for the current camera index and lens; a
     * null result becomes an empty list.
     */
    private fun getExposureModeRange(): List<CameraExposureMode> = CameraKey.KeyExposureModeRange.createCamera(
        cameraIndex,
        lensType
    ).get()
        ?: emptyList<CameraExposureMode>()
}
