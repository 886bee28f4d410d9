/*
 * Pairs a required state with a mission's nullable numeric id and UUID string.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

import ai.evtalix.aircontrol2.feature.mission.model.MissionStateOptions

data class MissionStateTransitionData(
    val missionId: Int?,
    val missionUUID: String?,
    val state: MissionStateOptions
)
