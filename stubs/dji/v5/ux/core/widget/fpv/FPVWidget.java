// Stands in for DJI UX SDK's dji.v5.ux.core.widget.fpv.FPVWidget: the FPV video view, a plain view on this host.
package dji.v5.ux.core.widget.fpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FPVWidget extends FrameLayout {
    public FPVWidget(Context context) {
        super(context);
    }

    public FPVWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FPVWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
