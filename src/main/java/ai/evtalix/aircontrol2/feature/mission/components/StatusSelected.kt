package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus

// Maps the selected dropdown entry back to its status enum.
internal class StatusSelected(
    private val updateMissionStatus: (EvtalixMissionStatus) -> Unit,
) : (String) -> Unit {
    /**
     * valueOf throws IllegalArgumentException if the string is not an exact enum name, so items
     * must come from EvtalixMissionStatus names.
     */
    override fun invoke(it: String) = updateMissionStatus(EvtalixMissionStatus.valueOf(it))
}
