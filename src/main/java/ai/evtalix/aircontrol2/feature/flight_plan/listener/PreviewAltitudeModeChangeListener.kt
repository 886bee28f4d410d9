/*
 * No-op altitude mode callback for places where a listener must be supplied but nothing should
 * react.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption

internal class PreviewAltitudeModeChangeListener: IAltitudeModeChangeListener {

  override fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption) {}
}
