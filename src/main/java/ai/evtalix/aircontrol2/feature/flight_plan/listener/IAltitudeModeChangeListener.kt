/*
 * Contract for handing a newly chosen waypoint mission altitude mode option to whoever reacts to
 * it.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption

interface IAltitudeModeChangeListener {
  fun onAltitudeModeChange(altitudeModeOption: WaypointMissionAltitudeModeOption)
}
