/*
 * DJI UX frame widget that inflates the battery settings layout into itself and keeps the
 * BatteryGroupInfoWidget found in it, so callers can reach and configure that inner widget through
 * the getter.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.battery;

import ai.evtalix.aircontrol2.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dji.v5.ux.core.base.widget.FrameLayoutWidget;
import dji.v5.ux.core.widget.battery.BatteryGroupInfoWidget;

public class BatterySettingWidget extends FrameLayoutWidget<Object> {

    private BatteryGroupInfoWidget batteryGroupInfoWidget;

    @Override
    public Object getTag() {
        return super.getTag();
    }

    public BatterySettingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BatterySettingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatterySettingWidget(Context context) {
        super(context);
    }

    @Override
    protected void reactToModelChanges() {

    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int def) {
        // Passing this as root attaches the inflated layout as children and returns this widget
        // itself, so the lookup below searches the new children.
        View view = inflate(context, R.layout.battery_setting_widget, this);
        batteryGroupInfoWidget = view.findViewById(R.id.setting_menu_battery_group);
    }

    /**
     * Returns null until initView has run, or if the layout has no view with that id.
     */
    public BatteryGroupInfoWidget getBatteryGroupInfoWidget(){
        return batteryGroupInfoWidget;
    }

}
