/*
 * Lists the actions a custom button can be given. Each action is tied to a group, a string
 * resource for its label and a header flag. Undefined sits in group None and uses the undefined
 * label.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.model

import ai.evtalix.aircontrol2.R

/**
 * showHeader defaults to false. It is true exactly on the first entry of each group except None,
 * and each group's entries are declared together. So walking values() in declaration order meets
 * one flagged entry at the start of every group. Reordering entries or splitting a group would
 * break that pattern.
 */
enum class CustomButtonAction(
    val group: CustomButtonGroups, val textRes: Int, val showHeader: Boolean = false
) {
    Undefined(CustomButtonGroups.None, R.string.undefined),
    ZoomIn(CustomButtonGroups.Camera, R.string.zoom_in, true),
    ZoomOut(CustomButtonGroups.Camera, R.string.zoom_out),
    IncreaseEV(CustomButtonGroups.Camera, R.string.increase_ev),
    DecreaseEV(CustomButtonGroups.Camera, R.string.decrease_ev),
    CameraCenterMetering(CustomButtonGroups.Camera, R.string.camera_center_metering),
    CenterAutoFocus(CustomButtonGroups.Camera, R.string.center_auto_focus),
    AELock(CustomButtonGroups.Camera, R.string.ae_lock),
    AMFocus(CustomButtonGroups.Camera, R.string.am_auto_focus),
    InfraredModes(CustomButtonGroups.Camera, R.string.infrared_modes),
    InfraredVisibleLight(CustomButtonGroups.Camera, R.string.infrared_visible_light),
    WideZoomToggle(CustomButtonGroups.Camera, R.string.wide_zoom_toggle),
    ThermalPalettes(CustomButtonGroups.Camera, R.string.thermal_palettes),
    GimbalRecenter(CustomButtonGroups.Gimbal, R.string.gimbal_recenter, true),
    GimbalDown(CustomButtonGroups.Gimbal, R.string.gimbal_down),
    GimbalRecenterDown(CustomButtonGroups.Gimbal, R.string.gimbal_down_recenter_toggle),
    NavigationBeacon(CustomButtonGroups.FlightController, R.string.nav_beacon, true),
    DiscreetMode(CustomButtonGroups.FlightController, R.string.discreet_mode),
    UpdateHomePointAircraft(CustomButtonGroups.FlightController, R.string.home_point_aircraft),
    UpdateHomePointRC(CustomButtonGroups.FlightController, R.string.home_point_rc),
    FullScreenMode(CustomButtonGroups.App, R.string.full_screen_mode, true),
    EnableDisableVisionPositioning(CustomButtonGroups.App, R.string.vision_positioning),
    /**
     * Slide actions form their own group, even though CustomButtonGroups.Slide shows the same
     * title as Camera.
     */
    Zoom(CustomButtonGroups.Slide, R.string.zoom, true),
    AdjustEV(CustomButtonGroups.Slide, R.string.adjust_ev),
}
