// Stands in for DJI UX SDK's dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator.ExposureSettingsIndicatorWidget: the exposure settings indicator, a plain view on this host;
// a tap shows or hides the view named by setStateChangeResourceId (looked up from the root view).
package dji.v5.ux.cameracore.widget.cameracontrols.exposuresettingsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExposureSettingsIndicatorWidget extends FrameLayout {
    public ExposureSettingsIndicatorWidget(Context context) {
        super(context);
    }

    public ExposureSettingsIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposureSettingsIndicatorWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateChangeResourceId(int resourceId) {
        setOnClickListener(v -> {
            View panel = getRootView().findViewById(resourceId);
            if (panel != null) panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }
}
