// Stands in for DJI UX SDK's dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget: the FPV touch interaction layer, a plain view on this host.
package dji.v5.ux.cameracore.widget.fpvinteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dji.v5.ux.core.util.SettingDefinitions;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.base.ICameraIndex;

public class FPVInteractionWidget extends FrameLayout implements ICameraIndex {
    public FPVInteractionWidget(Context context) {
        super(context);
    }

    public FPVInteractionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FPVInteractionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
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

    private boolean interactionEnabled = true;
    private SettingDefinitions.GimbalIndex gimbalIndex = SettingDefinitions.GimbalIndex.PORT;

    public boolean isInteractionEnabled() {
        return interactionEnabled;
    }

    public void setInteractionEnabled(boolean enabled) {
        // Only records the flag in this stub; the UX SDK widget stops acting on taps on the video
        // while it is false.
        interactionEnabled = enabled;
    }

    /** The gimbal that drags on the video steer. */
    public void updateGimbalIndex(SettingDefinitions.GimbalIndex gimbalIndex) {
        // Only stored in this stub, where no drag on the video moves any gimbal.
        this.gimbalIndex = gimbalIndex;
    }
}
