/*
 * Describes each settings page with an icon, a title string, a tag and whether it allows back
 * navigation. Each page is a singleton object, so pages compare by identity and can be matched
 * exhaustively. The three pages with icons disallow back, and the three with resource 0 allow it.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class DJISetting(
    @DrawableRes val resource: Int, @StringRes val name: Int, val tag: String, val allowBack: Boolean
) {
    object Battery : DJISetting(
        resource = R.drawable.ic_battery,
        name = R.string.aircraft_battery,
        tag = "BatteryFragment",
        allowBack = false
    )

    object Controller : DJISetting(
        resource = R.drawable.ic_controller_battery,
        name = R.string.rc_settings,
        tag = "ControllerFragment",
        allowBack = false
    )

    object Common : DJISetting(
        resource = R.drawable.ic_more_24,
        name = R.string.common_settings,
        tag = "CommonFragment",
        allowBack = false
    )

    /**
     * Resource 0 is set here instead of a drawable id. Like UnitSettings and JoystickMode, this
     * page sets allowBack to true.
     */
    object CustomizeRCButtons : DJISetting(
        resource = 0,
        name = R.string.customize_rc_buttons,
        tag = "CustomizeRCButtons",
        allowBack = true
    )

    object UnitSettings : DJISetting(
        resource = 0, name = R.string.unit_settings, tag = "UnitSettings", allowBack = true
    )

    /**
     * The stick mode page, opened from the RC page like CustomizeRCButtons.
     */
    object JoystickMode : DJISetting(
        resource = 0, name = R.string.rc_control_stick_mode_title, tag = "JoystickMode", allowBack = true
    )
}
