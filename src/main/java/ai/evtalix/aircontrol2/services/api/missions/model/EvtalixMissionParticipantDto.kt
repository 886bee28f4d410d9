package ai.evtalix.aircontrol2.services.api.missions.model

/**
 * Participant data
 */
data class EvtalixMissionParticipantDto(
    var id: Int? = 0,
    var user_id: Int?,
    var firstname: String?,
    var lastname: String?,
    var role: String = EvtalixMissionRoleDto.PilotInCommand.displayName
)
