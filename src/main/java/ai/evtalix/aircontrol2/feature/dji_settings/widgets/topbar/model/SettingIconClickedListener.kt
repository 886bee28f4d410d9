/*
 * Callback contract through which a top bar reports which setting icon was tapped.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model

interface SettingIconClickedListener {
    fun onSettingClick(setting: TopBarSetting)
}
