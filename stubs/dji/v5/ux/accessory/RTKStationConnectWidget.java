// Stands in for DJI UX SDK's dji.v5.ux.accessory.RTKStationConnectWidget: the RTK station connection panel, a plain view on this host.
package dji.v5.ux.accessory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RTKStationConnectWidget extends FrameLayout {
    public RTKStationConnectWidget(Context context) {
        super(context);
    }

    public RTKStationConnectWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTKStationConnectWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
