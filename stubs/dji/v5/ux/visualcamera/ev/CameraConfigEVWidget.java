// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.ev.CameraConfigEVWidget: the camera EV setting, a plain view on this host.
package dji.v5.ux.visualcamera.ev;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraConfigEVWidget extends FrameLayout {
    public CameraConfigEVWidget(Context context) {
        super(context);
    }

    public CameraConfigEVWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigEVWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
