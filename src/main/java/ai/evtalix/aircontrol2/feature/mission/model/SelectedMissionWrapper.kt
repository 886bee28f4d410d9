/*
 * Wraps a selected mission, which may be null, in a single value.
 */
package ai.evtalix.aircontrol2.feature.mission.model

data class SelectedMissionWrapper(
    val mission: EvtalixMission?
)
