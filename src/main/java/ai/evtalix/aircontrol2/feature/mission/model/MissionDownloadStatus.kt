/*
 * Records when a mission order was downloaded and its sync state.
 */
package ai.evtalix.aircontrol2.feature.mission.model

data class MissionDownloadStatus(
    val orderId: Int,
    val downloadedAt: Long,
    val status: MissionSyncStatus,
)
