package ai.evtalix.aircontrol2.feature.mission.model

/**
 * Upper-case set of the same states that EvtalixMissionStatus names.
 */
enum class MissionStateOptions {
    REQUESTED,
    PENDING,
    APPROVED,
    DENIED,
    COMPLETED,
    CANCELED,
    PLANNING
}
