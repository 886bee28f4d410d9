/*
 * Combines the name and altitude-mode callbacks inherited from its parent interfaces with camera
 * selection and a request to view route settings.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IAltitudeModeChangeListener
import ai.evtalix.aircontrol2.feature.flight_plan.listener.INameChangeListener
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption

interface IWaypointPayloadSettingsListener :
    INameChangeListener,
    IAltitudeModeChangeListener {
    fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption)
    fun onViewRouteSettings()
}
