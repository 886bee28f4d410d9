/*
 * Two-value status, NONE or SYNCED. OfflineMissionEntity starts its downloadStatus at NONE.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

enum class MissionSyncStatusEntity {
    NONE,
    SYNCED
}
