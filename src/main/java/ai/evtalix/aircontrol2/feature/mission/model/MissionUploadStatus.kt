/*
 * Pairs an upload time with a sync state; as a plain class, its instances compare by identity.
 */
package ai.evtalix.aircontrol2.feature.mission.model

class MissionUploadStatus(val uploadedAt: Long, val status: MissionSyncStatus)
