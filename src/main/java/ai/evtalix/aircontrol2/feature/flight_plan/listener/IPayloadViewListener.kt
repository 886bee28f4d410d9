/*
 * Carries payload choices from a view: drone type, camera model and lens type each arrive as
 * separate selections. onApprovePayload signals confirmation of whatever set was chosen.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption

interface IPayloadViewListener {
  fun onDroneSelected(droneTypeOption: WaypointMissionDroneTypeOption)
  fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption)
  fun onLensSelected(lensTypeOption: WaypointMissionLensTypeOption)
  fun onApprovePayload()
}
