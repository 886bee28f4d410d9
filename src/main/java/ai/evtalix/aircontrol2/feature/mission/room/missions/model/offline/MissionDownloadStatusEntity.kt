/*
 * Holds an order id together with a download time and its MissionSyncStatus value.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline

import ai.evtalix.aircontrol2.feature.mission.model.MissionSyncStatus

data class MissionDownloadStatusEntity(
    val orderId: Int,
    val downloadedAt: Long,
    val status: MissionSyncStatus,
)
