// Stands in for DJI UX SDK's dji.v5.ux.core.widget.battery.BatteryGroupInfoWidget: the battery group info panel, a plain view on this host.
package dji.v5.ux.core.widget.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BatteryGroupInfoWidget extends FrameLayout {
    public BatteryGroupInfoWidget(Context context) {
        super(context);
    }

    public BatteryGroupInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryGroupInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
