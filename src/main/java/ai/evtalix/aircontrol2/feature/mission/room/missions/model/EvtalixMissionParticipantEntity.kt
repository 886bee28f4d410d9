/*
 * Holds one mission participant whose id and names may be null, and whose role defaults to
 * PilotInCommand's display name.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model

data class EvtalixMissionParticipantEntity(
    var user_id: Int?,
    var firstname: String?,
    var lastname: String?,
    var role: String = EvtalixMissionRoleEntity.PilotInCommand.displayName
)
