/*
 * View state for one mission; the defaults mean no mission and no loading.
 */
package ai.evtalix.aircontrol2.feature.mission.model

data class SingleMissionViewState(
    val mission: EvtalixMission? = null,
    val isLoadingMission: Boolean = false
)
