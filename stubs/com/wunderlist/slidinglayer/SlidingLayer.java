// Stands in for com.wunderlist.slidinglayer.SlidingLayer (not served): the panel that the DJI settings
// layout (fragment_dji_settings, FragmentDjiSettingsBinding) places; the app calls none of its members,
// so on this host it is a plain frame holding the panel's views.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    public SlidingLayer(Context context) {
        super(context);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
