/*
 * Lists the top bar settings, each paired with the tag string of the menu fragment it opens.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model

enum class TopBarSetting(val menuTag: String) {
    RTK("RtkMenuFragment"),
    FLIGHT_CONTROLLER("FlycMenuFragment"),
    OBSTACLE_AVOIDANCE("PerceptionMenuFragment"),
    RC("RCMenuFragment"),
    TRANSMISSION("HDMenuFragment"),
    BATTERY("BatteryMenuFragment")
}
