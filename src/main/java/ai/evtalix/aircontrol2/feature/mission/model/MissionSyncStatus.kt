/*
 * Two sync states, used by the download and upload status records.
 */
package ai.evtalix.aircontrol2.feature.mission.model

enum class MissionSyncStatus {
    NONE,
    SYNCED
}
