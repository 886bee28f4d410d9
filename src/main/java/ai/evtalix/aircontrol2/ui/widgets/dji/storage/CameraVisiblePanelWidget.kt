/*
 * Holds the camera source for a group of camera setting widgets. updateCameraSource records the
 * index and lens and passes them to each child, and the getters report whatever was last recorded.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.storage

import ai.evtalix.aircontrol2.databinding.WidgetPanelCommonCameraBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.ux.core.base.ICameraIndex

/**
 * The camera value panel of a visible-light lens: ISO, shutter, aperture, EV, white balance and
 * storage. A camera source change reaches each of them.
 */
class CameraVisiblePanelWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ICameraIndex {

    /**
     * Inflated with attachToParent set to true, so the children come straight from the layout and
     * the binding gives typed access to the six setting widgets.
     */
    private val binding = WidgetPanelCommonCameraBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Main camera and default lens until the first updateCameraSource call.
     */
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    private var lensType = CameraLensType.CAMERA_LENS_DEFAULT

    override fun getCameraIndex(): ComponentIndexType = cameraIndex

    override fun getLensType(): CameraLensType = lensType

    /**
     * Stores the pair first, then hands it to every child widget. There is no check for an
     * unchanged source, so each call reaches all six children.
     */
    override fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) {
        this.cameraIndex = cameraIndex
        this.lensType = lensType
        binding.widgetCameraConfigIsoAndEi.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraConfigShutter.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraConfigAperture.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraConfigEv.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraConfigWb.updateCameraSource(cameraIndex, lensType)
        binding.widgetCameraConfigStorage.updateCameraSource(cameraIndex, lensType)
    }
}
