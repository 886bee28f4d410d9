/*
 * Map helpers that read the currently selected mission, returning null when nothing is selected or
 * the mission has no area.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.feature.mission.model.center
import ai.evtalix.aircontrol2.models.Polygon
import ai.evtalix.aircontrol2.util.common.models.Loc

fun EvtalixMissionState.center(): Loc? = selectedMission.value?.center()

fun EvtalixMissionState.polygon(): Polygon? {
    return selectedMission.value?.missionArea?.geometry
}
