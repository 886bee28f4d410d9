// Stands in for DJI UX SDK's dji.v5.ux.gimbal.GimbalFineTuneWidget: the gimbal fine-tune panel, a plain view on this host.
package dji.v5.ux.gimbal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GimbalFineTuneWidget extends FrameLayout {
    public GimbalFineTuneWidget(Context context) {
        super(context);
    }

    public GimbalFineTuneWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GimbalFineTuneWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
