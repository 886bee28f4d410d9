// Stands in for DJI UX SDK's dji.v5.ux.core.widget.remainingflighttime.RemainingFlightTimeWidget: the remaining flight time bar, a plain view on this host.
package dji.v5.ux.core.widget.remainingflighttime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RemainingFlightTimeWidget extends FrameLayout {
    public RemainingFlightTimeWidget(Context context) {
        super(context);
    }

    public RemainingFlightTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemainingFlightTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
