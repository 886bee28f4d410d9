// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget: the camera ISO/EI setting, a plain view on this host.
package dji.v5.ux.visualcamera.iso;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraConfigISOAndEIWidget extends FrameLayout {
    public CameraConfigISOAndEIWidget(Context context) {
        super(context);
    }

    public CameraConfigISOAndEIWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigISOAndEIWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
