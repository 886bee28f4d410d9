/*
 * Implements IWaypointPayloadSettingsListener, including the name and altitude-mode callbacks it
 * inherits, with empty bodies so every call is dropped.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption

class PreviewWaypointPayloadSettingsListener : IWaypointPayloadSettingsListener {
    override fun onViewRouteSettings() {
        // Left Empty Intentionally
    }

    /**
     * onNameUpdate and onNameDone come from INameChangeListener; neither keeps the name between
     * calls.
     */
    override fun onNameUpdate(name: String) {
        // Left Empty Intentionally
    }

    override fun onNameDone() {
        // Left Empty Intentionally
    }

    override fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption) {
        // Left Empty Intentionally
    }

    override fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption) {
        // Left Empty Intentionally
    }
}
