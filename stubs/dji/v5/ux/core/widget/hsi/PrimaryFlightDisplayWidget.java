// Stands in for DJI UX SDK's dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget: the primary flight display, a plain view on this host.
package dji.v5.ux.core.widget.hsi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PrimaryFlightDisplayWidget extends FrameLayout {
    public PrimaryFlightDisplayWidget(Context context) {
        super(context);
    }

    public PrimaryFlightDisplayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimaryFlightDisplayWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
