/*
 * Shows a tappable title that asks the camera to run a flat-field correction and reports the
 * outcome with a toast. The camera index and lens are held by FFCWidgetModel, not by the view: the
 * getters and updateCameraSource delegate to it. The model is set up on attach and cleaned up on
 * detach.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ffc

import ai.evtalix.aircontrol2.R

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.ICameraIndex
import dji.v5.ux.core.base.widget.FrameLayoutWidget
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.extension.getString
import dji.v5.ux.core.extension.showShortToast

class FFCWidget @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0) : FrameLayoutWidget<Any>(context, attrs),
        ICameraIndex {

    private var ffcLayout: ConstraintLayout? = null
    private var ffcText: TextView? = null
    /**
     * Created on first use from the shared SDK model and keyed-store singletons.
     */
    private val widgetModel: FFCWidgetModel by lazy {
        FFCWidgetModel(
                DJISDKModel.getInstance(),
                ObservableInMemoryKeyedStore.getInstance())
    }

    override fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.widget_thermal_ffc, this)
        ffcLayout = findViewById(R.id.ffc_layout)

        ffcText = findViewById(R.id.ffc_title)
        // Each tap subscribes a new calibration request and shows a success or error toast from
        // its result.
        ffcText?.setOnClickListener {
            widgetModel.ffcCalibrate()
                .doOnComplete {
                showShortToast(getString(R.string.ffc_calibrated))
            }
                .doOnError {
                showShortToast(getString(R.string.ffc_error))
            }
                .subscribe({}, {})
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in layout preview so the editor never touches the SDK.
        if (!isInEditMode) {
            widgetModel.setup()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            widgetModel.cleanup()
        }
        super.onDetachedFromWindow()
    }

    override fun getCameraIndex(): ComponentIndexType {
        return widgetModel.cameraIndex
    }

    override fun getLensType(): CameraLensType {
        return widgetModel.lensType
    }

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        widgetModel.updateCameraSource((cameraIndex), lensType)
    }

    override fun reactToModelChanges() {
    }

    companion object {
        private const val TAG = "ThermalSBSWidget"
    }
}
