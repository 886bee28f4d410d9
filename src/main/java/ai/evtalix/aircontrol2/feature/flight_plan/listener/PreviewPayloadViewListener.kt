/*
 * Accepts drone, camera and lens selections and does nothing with any of them, so no selection is
 * remembered.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionLensTypeOption

internal class PreviewPayloadViewListener: IPayloadViewListener {
  override fun onDroneSelected(droneTypeOption: WaypointMissionDroneTypeOption) {}

  override fun onCameraSelected(cameraModelOption: WaypointMissionCameraModelOption) {}

  override fun onLensSelected(lensTypeOption: WaypointMissionLensTypeOption) {}
  /**
   * Approval triggers nothing either, and since it returns Unit, the caller gets no result back.
   */
  override fun onApprovePayload() {}
}
