/*
 * Implements every callback of the area flight plan details listener with an empty body, including
 * the inherited field, name and altitude mode callbacks. Any caller can pass it in, and every
 * event is dropped with no side effects.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointAircraftYawOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointPitchRotateTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

internal class PreviewAreaFlightPlanDetailsViewListener: IAreaFlightPlanDetailsViewListener {
  /**
   * Step increments are discarded, so no field value changes however often this is called.
   */
  override fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double) {}

  override fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean) {}

  /**
   * The String and Float versions of onFieldChange are separate abstract members, so each needs
   * its own override.
   */
  override fun onFieldChange(fieldType: MultiInputFieldType, value: String) {}

  override fun onFieldChange(fieldType: MultiInputFieldType, value: Float) {}

  override fun onFieldDone(fieldType: MultiInputFieldType) {}
  override fun onNameUpdate(name: String) {}
  override fun onNameDone() {}

  override fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption) {}

  override fun onViewDetails() {}

  override fun onViewPayload() {}
  override fun onPhotoModeChange(photoMode: WaypointActionType) {}

  override fun onGimbalRotateChange(rotateTypeOption: WaypointPitchRotateTypeOption) {}

  override fun onAircraftRotateChange(rotateType: WaypointAircraftYawOption) {}

  override fun onCompletionActionChange(action: MissionCompletionOption) {}

  override fun onViewAdvancedSettings() {}

  override fun onCollectionTypeToggle(isOrthoCollection: Boolean) {}

  /**
   * The start, set and cancel route start point calls are all ignored, so no start point state
   * carries from one to the next.
   */
  override fun onRouteStartPoint() {}

  override fun onRouteStartPointSet() {}

  override fun onRouteStartPointCancel() {}
}
