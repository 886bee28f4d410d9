package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import dagger.hilt.android.AndroidEntryPoint
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

/**
 * The flight controller page of the settings panel: the home point and the sensors state.
 */
@AndroidEntryPoint
class FlycMenuFragment : Hilt_FlycMenuFragment() {
    override fun getLayoutId(): Int = R.layout.evtalix_uxsdk_setting_menu_layout

    override fun getPreferencesTitle(): String =
        StringUtils.getResStr(ContextUtil.getContext(), dji.v5.ux.R.string.uxsdk_setting_menu_title_flyc)
}
