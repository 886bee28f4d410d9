package ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture

import ai.evtalix.aircontrol2.databinding.WidgetCameraControlsBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator.ExposureSettingsIndicatorWidget
import dji.v5.ux.core.base.ICameraIndex

/**
 * The column of camera controls beside the live view: the mode selector, the shutter button and
 * the exposure settings indicator. A camera source change reaches each of them.
 */
class CameraControlsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ICameraIndex {

    private val binding = WidgetCameraControlsBinding.inflate(LayoutInflater.from(context), this, true)

    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_DEFAULT

    val exposureSettingsIndicatorWidget: ExposureSettingsIndicatorWidget
        get() = binding.widgetCameraControlCameraExposureSettings

    val cameraCaptureWidget: CameraCaptureWidget
        get() = binding.widgetCameraControlCameraCapture

    init {
        orientation = VERTICAL
    }

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        binding.widgetCameraControlModeSwitch.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraControlCameraCapture.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraControlCameraExposureSettings.updateCameraSource(cameraIndex, lensType)
    }
}
