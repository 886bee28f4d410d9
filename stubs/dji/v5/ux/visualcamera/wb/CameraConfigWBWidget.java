// Stands in for DJI UX SDK's dji.v5.ux.visualcamera.wb.CameraConfigWBWidget: the camera white-balance setting, a plain view on this host.
package dji.v5.ux.visualcamera.wb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraConfigWBWidget extends FrameLayout {
    public CameraConfigWBWidget(Context context) {
        super(context);
    }

    public CameraConfigWBWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraConfigWBWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
