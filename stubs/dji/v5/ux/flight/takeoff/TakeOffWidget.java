// Stands in for DJI UX SDK's dji.v5.ux.flight.takeoff.TakeOffWidget: the take-off button, a plain view on this host.
package dji.v5.ux.flight.takeoff;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TakeOffWidget extends FrameLayout {
    public TakeOffWidget(Context context) {
        super(context);
    }

    public TakeOffWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakeOffWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
