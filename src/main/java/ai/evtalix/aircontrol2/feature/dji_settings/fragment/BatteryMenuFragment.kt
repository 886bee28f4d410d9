package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

/**
 * The battery page of the settings panel: the battery settings widget (display only).
 */
class BatteryMenuFragment : MenuFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_setting_battery_menu

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), dji.v5.ux.R.string.uxsdk_setting_menu_title_battery)
}
