/*
 * Handles an offline mission solely by passing it to uploadMissionCreateEvent.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity

suspend fun OfflineUploadManager.uploadOfflineMission(offlineMission: OfflineMissionEntity) {
    uploadMissionCreateEvent(offlineMission)
}
