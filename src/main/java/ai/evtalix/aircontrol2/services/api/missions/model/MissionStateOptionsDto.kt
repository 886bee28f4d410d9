package ai.evtalix.aircontrol2.services.api.missions.model

/**
 * Same names as EvtalixMissionStatusDto but different order; never map by ordinal.
 */
enum class MissionStateOptionsDto {
    REQUESTED,
    PENDING,
    APPROVED,
    DENIED,
    COMPLETED,
    CANCELED,
    PLANNING
}
