// Stands in for DJI UX SDK's dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator.ExposureSettingsIndicatorWidget: the exposure settings indicator, a plain view on this host;
// a tap shows or hides the view named by setStateChangeResourceId (looked up from the root view).
package dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.ux.core.base.ICameraIndex;

public class ExposureSettingsIndicatorWidget extends FrameLayout implements ICameraIndex {
    public ExposureSettingsIndicatorWidget(Context context) {
        super(context);
    }

    public ExposureSettingsIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureSettingsIndicatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateChangeResourceId(int resourceId) {
        setOnClickListener(v -> {
            View panel = getRootView().findViewById(resourceId);
            if (panel != null) panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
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
        // Only stores the camera and lens in this stub; the UX SDK widget also switches the camera
        // whose exposure it shows.
        this.cameraIndex = cameraIndex;
        this.lensType = lensType;
    }
}
