// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.aperture.CameraConfigApertureWidget: the camera aperture setting, a plain view on this host.
package dji.v5.ux.visualcamera.aperture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraConfigApertureWidget extends FrameLayout {
    public CameraConfigApertureWidget(Context context) {
        super(context);
    }

    public CameraConfigApertureWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigApertureWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
