/*
 * Enumerates seven mission statuses, declared from COMPLETED through PLANNING.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

enum class EvtalixMissionStatusDto {
    COMPLETED,
    APPROVED,
    PENDING,
    REQUESTED,
    DENIED,
    CANCELED,
    PLANNING
}
