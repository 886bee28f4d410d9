// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.shutter.CameraConfigShutterWidget: the camera shutter setting, a plain view on this host.
package dji.v5.ux.visualcamera.shutter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraConfigShutterWidget extends FrameLayout {
    public CameraConfigShutterWidget(Context context) {
        super(context);
    }

    public CameraConfigShutterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigShutterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
