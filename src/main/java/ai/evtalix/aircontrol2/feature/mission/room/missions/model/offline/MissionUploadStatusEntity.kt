/*
 * Holds an upload time and its MissionSyncStatus value, without any mission or order id.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

import ai.evtalix.aircontrol2.feature.mission.model.MissionSyncStatus

data class MissionUploadStatusEntity(
    val uploadedAt: Long,
    val status: MissionSyncStatus,
)
