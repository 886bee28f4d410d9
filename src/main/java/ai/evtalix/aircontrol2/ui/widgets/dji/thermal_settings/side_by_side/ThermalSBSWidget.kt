/*
 * Shows a tappable label that switches the thermal camera into or out of side-by-side
 * picture-in-picture, and colours the label yellow while side-by-side is active and white
 * otherwise. The view owns a lazily built ThermalSBSWidgetModel, and onAttachedToWindow runs its
 * setup, which binds the camera's display mode and PIP position. reactToModelChanges combines
 * those two values, derives sbsEnabled and stores it in the model. toggleSideBySide then reads it
 * on each tap to choose the direction. Camera index and lens changes pass through ICameraIndex to
 * the model.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side.model.DisplayModePIP

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.camera.ThermalPIPPosition
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.extension.getColor
import dji.v5.ux.core.extension.textColor

import io.reactivex.rxjava3.core.Observable

import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore

class ThermalSBSWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWidget<Any>(context, attrs), ICameraIndex {

    /*************************************************************************************************
     *                                      Fields
     *************************************************************************************************/

    private val widgetModel by lazy {
        // Created on first access, from the shared SDK model and keyed-store instances. The click
        // handler, setup and the ICameraIndex methods all use this same instance.
        ThermalSBSWidgetModel(
            DJISDKModel.getInstance(),
            ObservableInMemoryKeyedStore.getInstance()
        )
    }

    private var sbsLayout: ConstraintLayout? = null
    private var sbsText: TextView? = null

    /*************************************************************************************************
     *                                      Overrode Methods of FrameLayoutWidget
     *************************************************************************************************/

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_thermal_sbs, this)
        sbsLayout = findViewById(R.id.sbs_layout)
        sbsText = findViewById(R.id.sbs_title)
        // The tap only asks the model to switch modes. The label colour changes later, when the
        // camera reports the new values through the reaction below.
        sbsText?.setOnClickListener {
            widgetModel.toggleSideBySide()
        }
    }

    override fun reactToModelChanges() {

        // combineLatest emits only after both streams have produced a value, and then again on
        // every change of either one. Each emission pairs the latest mode with the latest
        // position.
        addReaction(
            Observable.combineLatest(
                widgetModel.thermalPIPPosition.toObservableOnUI(),
                widgetModel.thermalDisplayMode.toObservableOnUI()
            ) { position: ThermalPIPPosition, displayMode: ThermalDisplayMode -> DisplayModePIP(displayMode, position) }
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    // Both conditions are needed. PIP mode with any other position gives false,
                    // and THERMAL_ONLY gives false whatever the position is. The result is written
                    // into the model because toggleSideBySide decides from it.
                    widgetModel.sbsEnabled = it.displayMode == ThermalDisplayMode.PIP &&
                        it.pipPosition == ThermalPIPPosition.SIDE_BY_SIDE
                    // sbsEnabled is a nullable Boolean, so it is compared with true; null counts
                    // as off.
                    if (widgetModel.sbsEnabled == true) {
                        sbsText?.textColor = getColor(R.color.yellow)
                    } else {
                        sbsText?.textColor = getColor(R.color.white)
                    }
                }
        )
    }

    /*************************************************************************************************
     *                                      Overrode Methods of View
     *************************************************************************************************/

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup is skipped in the layout editor preview, so the preview renders without touching
        // the SDK.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    /*************************************************************************************************
     *                                      Interface: ICameraIndex
     *************************************************************************************************/

    override fun getCameraIndex(): ComponentIndexType {
        // The model owns the camera source, so the widget and the keys the model builds stay in
        // agreement.
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(
        cameraIndex: ComponentIndexType,
        lensType: CameraLensType
    ) {
        // The model's setters build their keys from its cameraIndex when called, so later toggles
        // target the new camera.
        widgetModel.updateCameraSource(cameraIndex, lensType)
    }

    /*************************************************************************************************
     *                                      Nested Classes/Interfaces
     *************************************************************************************************/

    companion object {
        private const val TAG = "ThermalSBSWidget"
    }
}
