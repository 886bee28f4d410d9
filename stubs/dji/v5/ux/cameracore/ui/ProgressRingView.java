// Stands in for DJI UX SDK's dji.v5.ux.cameracore.ui.ProgressRingView: the shutter progress ring, a plain view on this host.
package dji.v5.ux.cameracore.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressRingView extends FrameLayout {
    public ProgressRingView(Context context) {
        super(context);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
