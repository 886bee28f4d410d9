// Stands in for DJI UX SDK's dji.v5.ux.flight.returnhome.ReturnHomeWidget: the return-to-home button, a plain view on this host.
package dji.v5.ux.flight.returnhome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReturnHomeWidget extends FrameLayout {
    public ReturnHomeWidget(Context context) {
        super(context);
    }

    public ReturnHomeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReturnHomeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
