// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget: the camera ISO/EI setting, a plain view on this host.
package dji.v5.ux.visualcamera.iso;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.base.ICameraIndex;

/**
 * Shows nothing and only stores the camera source given to updateCameraSource, unlike the SDK
 * widget, which displays and sets ISO.
 */
public class CameraConfigISOAndEIWidget extends FrameLayout implements ICameraIndex {
    public CameraConfigISOAndEIWidget(Context context) {
        super(context);
    }

    public CameraConfigISOAndEIWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigISOAndEIWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ComponentIndexType cameraIndex = ComponentIndexType.LEFT_OR_MAIN;
    private CameraLensType lensType = CameraLensType.CAMERA_LENS_DEFAULT;

    @Override
    public ComponentIndexType getCameraIndex() {
        return cameraIndex;
    }

    @Override
    public CameraLensType getLensType() {
        return lensType;
    }

    @Override
    public void updateCameraSource(ComponentIndexType cameraIndex, CameraLensType lensType) {
        this.cameraIndex = cameraIndex;
        this.lensType = lensType;
    }
}
