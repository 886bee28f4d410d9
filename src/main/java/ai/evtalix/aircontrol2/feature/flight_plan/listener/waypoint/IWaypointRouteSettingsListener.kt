/*
 * Extends the shared field-change callbacks with route options. These cover switching to the
 * payload or waypoint settings views, and choosing the mission completion action, gimbal control,
 * aircraft yaw and travel type.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

import ai.evtalix.aircontrol2.feature.flight_plan.listener.IFieldChangeListener
import ai.evtalix.aircontrol2.models.flight_plan.options.GimbalControlOption
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointTravelType

interface IWaypointRouteSettingsListener : IFieldChangeListener {
    fun onViewPayload()
    fun onViewWaypointSettings()
    fun onCompletionActionChange(action: MissionCompletionOption)
    fun onGimbalControlChange(type: GimbalControlOption)
    fun onAircraftYawTypeChange(yaw: WaypointAircraftYawOption)
    /**
     * Unlike IWaypointDetailsListener's same-named method, this one takes no waypoint argument.
     */
    fun onWaypointTravelTypeChange(type: WaypointTravelType)
}
