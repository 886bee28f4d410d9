/*
 * Combines the field, altitude mode and name callbacks with the area flight plan detail view's own
 * events. These are switching to the details, payload or advanced settings view, toggling ortho
 * collection, and starting, setting or cancelling a route start point. It also carries choices of
 * photo action, gimbal pitch rotation, aircraft yaw and completion action.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

interface IAreaFlightPlanDetailsViewListener: IFieldChangeListener, IAltitudeModeChangeListener, INameChangeListener {

  fun onViewDetails()
  fun onViewPayload()
  fun onViewAdvancedSettings()
  fun onCollectionTypeToggle(isOrthoCollection: Boolean)

  fun onRouteStartPoint()
  fun onRouteStartPointSet()
  fun onRouteStartPointCancel()

  fun onPhotoModeChange(photoMode: WaypointActionType)
  fun onGimbalRotateChange(rotateTypeOption: WaypointPitchRotateTypeOption)
  fun onAircraftRotateChange(rotateType: WaypointAircraftYawOption)
  fun onCompletionActionChange(action: MissionCompletionOption)
}
