/*
 * Turns a selected sheet index into a mission view option and reports it; an index outside
 * missionViewOptions makes the list lookup throw.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.MissionViewStateOptions

class FilterSheetMissionViewOption(
    private val missionViewOptions: List<MissionViewStateOptions>,
    private val onMissionViewChange: (MissionViewStateOptions) -> Unit
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        missionViewOptions[it].let {
            // The callback receives the constant looked up by the chosen entry's name.
            onMissionViewChange(
                MissionViewStateOptions.valueOf(it.name)
            )
        }
    }

}
